/*
 * A country with id and name that can be passed between screens as a Parcelable.
 */
package com.renvato.net.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryVO implements Parcelable {
    private int id;
    private String name;

    public CountryVO() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, id then name; changing one order
     * without the other scrambles the object.
     */
    protected CountryVO(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * The static CREATOR that Android uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<CountryVO> CREATOR = new Creator<CountryVO>() {
        @Override
        public CountryVO createFromParcel(Parcel in) {
            return new CountryVO(in);
        }

        @Override
        public CountryVO[] newArray(int size) {
            return new CountryVO[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
