package app.selection;

import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.map.MapObjectType;
import com.application.hunting.utils.IdleUtils;
import com.mapbox.geojson.Point;

import app.hunting.dbupdate.AnimalRepository;

/**
 * One search result of the map search: its type, the name shown and searched, the point to go to
 * (null when unknown, as for grounds) and, for users and dogs, how recent their position is.
 */
public final class MapObjectHolder {
    public final MapObjectType type;
    public final String name;
    public final Point point;
    public final IdleUtils.IdleState idleState;
    public final Object item;

    public MapObjectHolder(MapObjectType type, String name, Object item) {
        this(type, name, null, null, item);
    }

    public MapObjectHolder(MapObjectType type, String name, Point point, IdleUtils.IdleState idleState, Object item) {
        this.type = type;
        this.name = name;
        this.point = point;
        this.idleState = idleState;
        this.item = item;
    }

    /**
     * The user at the last position stored for them, if any.
     */
    public static MapObjectHolder fromUser(EHUser user) {
        EHUserPosition position = AnimalRepository.getLastUserPosition(user);
        Point point = null;
        IdleUtils.IdleState idleState = null;
        if (position != null) {
            point = Point.fromLngLat(position.getLongitude(), position.getLatitude());
            idleState = IdleUtils.getIdleState(position.getUpdated(), false);
        }
        return new MapObjectHolder(MapObjectType.USER, user.getFullName(), point, idleState, user);
    }

    /**
     * The dog at the last position its tracker sent, if any.
     */
    public static MapObjectHolder fromDog(EHDog dog) {
        EHDogPosition position = AnimalRepository.getLastDogPosition(dog);
        Point point = null;
        IdleUtils.IdleState idleState = null;
        if (position != null) {
            point = Point.fromLngLat(position.getLongitude(), position.getLatitude());
            idleState = IdleUtils.getIdleState(position.getUpdated(), true);
        }
        return new MapObjectHolder(MapObjectType.DOG, dog.getName(), point, idleState, dog);
    }
}
