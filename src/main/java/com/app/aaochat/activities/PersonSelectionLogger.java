/*
 * Implements the three methods a, b and c of com.tokenautocomplete.g for the meeting details
 * search view. Each method casts its argument to Person and logs it with the same text, so the
 * three calls cannot be told apart in the log.
 */
package com.app.aaochat.activities;

import com.app.aaochat.customview.autocomplete.Person;
import com.app.aaochat.utils.Constant;

public final class PersonSelectionLogger implements com.tokenautocomplete.g {





    @Override // com.tokenautocomplete.g
    public void a(Object obj) {
        // The cast throws ClassCastException for any argument that is not a Person.
        Person person = (Person) obj;




        Constant.Companion.showlog("ActivityMeetingDetails  binding.searchView  "+person);
    }

    @Override // com.tokenautocomplete.g
    public void b(Object obj) {
        Person person = (Person) obj;



        Constant.Companion.showlog("ActivityMeetingDetails  binding.searchView  "+person);


    }

    @Override // com.tokenautocomplete.g
    public void c(Object obj) {
        Person person = (Person) obj;



        Constant.Companion.showlog("ActivityMeetingDetails  binding.searchView  "+person);

    }
}
