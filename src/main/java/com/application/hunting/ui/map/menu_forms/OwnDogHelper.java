/*
 * Defines the gender choices of the own-dog form. Each GenderType keeps a fixed raw value, which
 * getValue returns, while toString builds a display label from localized strings each time it is
 * called.
 */
package com.application.hunting.ui.map.menu_forms;

import com.application.hunting.R;

import localization.StringProvider;

/**
 * Values of the own dog form.
 */
public abstract class OwnDogHelper {

    public enum GenderType {
        MALE("MALE"),
        FEMALE("FEMALE"),
        NONE("");
        private final String value;

        GenderType(String value) {
            this.value = value;
        }

        /**
         * Raw value, separate from the localized toString text.
         */
        public String getValue() {
            return value;
        }

        /**
         * NONE reuses the tracking-mode "none" text as is. For male and female the first letter is
         * upper-cased, so those strings must not be empty or substring throws.
         */
        @Override
        public String toString() {
            String text;
            switch (this) {
                case NONE:
                    text = StringProvider.getInstance().getString(R.string.action_tracking_mode_none);
                    break;
                case MALE:
                    text = StringProvider.getInstance().getString(R.string.gender_male);
                    // Only the first character is capitalized, so a string reading "male" becomes
                    // "Male"; the rest is left as given.
                    text = text.substring(0, 1).toUpperCase() + text.substring(1);
                    break;
                case FEMALE:
                    text = StringProvider.getInstance().getString(R.string.gender_female);
                    text = text.substring(0, 1).toUpperCase() + text.substring(1);
                    break;
                // Never reached, since all three constants have cases; it makes text definitely
                // assigned, which the compiler requires before the return.
                default:
                    text = StringProvider.getInstance().getString(R.string.action_tracking_mode_none);
            }
            return text;
        }

    }
}
