/*
 * Mutable holder for a dog's fields: id, name, owner id and name, misc text, breed, birth date and
 * gender. It is filled either all at once through the full constructor or field by field through
 * the setters; only the id and the birth date have getters.
 */
package app.menu;

public class DogDraft {
	private Long id;
	private String name;
	private Long ownerId;
	private String ownerName;
	private String misc;
	private String breed;
	private Long dateOfBirth;
	private String gender;

	public DogDraft(){}
	
	public final Long getDateOfBirth() {
		return dateOfBirth;
	}

	public final Long getId() {
		return id;
	}

	/**
	 * setAge writes the breed field; apart from this, only the full constructor sets breed.
	 */
	public final void setAge(String breed) {
		this.breed = breed;
	}

	public final void setDateOfBirth(Long dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public final void setGender(String gender) {
		this.gender = gender;
	}

	public final void setId(Long id) {
		this.id = id;
	}

	public final void setMisc(String misc) {
		this.misc = misc;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public final void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public DogDraft(Long id, String name, Long ownerId, String ownerName, String misc, String breed, Long birthday, String gender) {
		this.id = id;
		this.name = name;
		this.ownerId = ownerId;
		this.ownerName = ownerName;
		this.misc = misc;
		this.breed = breed;
		// The birthday parameter fills dateOfBirth, which getDateOfBirth returns.
		this.dateOfBirth = birthday;
		this.gender = gender;
	}

}
