/*
 * Carries a label and a detail string through a Parcel. writeToParcel writes the two strings in a
 * fixed order, and CREATOR rebuilds an instance by reading them back in that same order.
 */
package app.collection;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for two strings.
 */
    public class ParcelableStrings implements Parcelable {
        public String label;
        public String detail;

        /**
         * The reads must stay in the same order as the writes in writeToParcel, or label and
         * detail swap.
         */
        protected ParcelableStrings(Parcel in) {
            label = in.readString();
            detail = in.readString();
        }

        public ParcelableStrings() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because there are no file descriptors, only strings.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(label);
            dest.writeString(detail);
        }

        /**
         * Android uses this field by name to recreate instances and arrays from a Parcel.
         */
        public static final Creator<ParcelableStrings> CREATOR =
                new Creator<ParcelableStrings>() {
            @Override
            public ParcelableStrings createFromParcel(Parcel in) {
                return new ParcelableStrings(in);
            }

            @Override
            public ParcelableStrings[] newArray(int size) {
                return new ParcelableStrings[size];
            }
        };
    }
