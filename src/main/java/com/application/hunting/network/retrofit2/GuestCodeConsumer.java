package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHGuestCode;

import app.hunting.dbupdate.AnimalRepository;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public final class GuestCodeConsumer implements Consumer<EHGuestCode> {

    @Override
    public void accept(EHGuestCode guestCode) {
        // An immutable one-element list is inserted first, then the same list goes to
        // replaceCalmeVo with false.
        List<EHGuestCode> calmeVo = Collections.singletonList(guestCode);
        AnimalRepository.insertCalmeVo(calmeVo);
        AnimalRepository.replaceCalmeVo(calmeVo, false);
    }
}
