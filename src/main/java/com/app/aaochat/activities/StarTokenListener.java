/*
 * Token listener whose three methods each cast their argument to Person and only log it, under the
 * ignored, added and removed labels respectively. An argument that is not a Person throws
 * ClassCastException.
 */
package com.app.aaochat.activities;

import com.app.aaochat.customview.autocomplete.Person;
import com.app.aaochat.utils.Constant;

public final class StarTokenListener implements com.tokenautocomplete.g {
    public StarTokenListener() {
    }

    @Override
    public void a(Object object) {
        Person person = (Person) object;
        Constant.Companion.showlog("StarMessageActivity  onTokenIgnored    " + person);
    }

    @Override
    public void b(Object object) {
        Person person = (Person) object;
        Constant.Companion.showlog("StarMessageActivity  onTokenAdded    " + person);
    }

    @Override
    public void c(Object object) {
        Person person = (Person) object;
        Constant.Companion.showlog("StarMessageActivity  onTokenRemoved    " + person);
    }
}
