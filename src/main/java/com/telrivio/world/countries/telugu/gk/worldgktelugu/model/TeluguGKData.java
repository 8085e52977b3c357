package com.telrivio.world.countries.telugu.gk.worldgktelugu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One topic: its "name" shown as the title and its "desc", an HTML text. Parcelable, so a whole
 * list travels to the detail screen in an intent.
 */
public class TeluguGKData implements Parcelable {
    private final String title;
    private final String desc;

    public TeluguGKData(String name, String desc) {
        this.title = name;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
    }

    public static final Creator<TeluguGKData> CREATOR = new Creator<TeluguGKData>() {
        @Override
        public TeluguGKData createFromParcel(Parcel in) {
            return new TeluguGKData(in.readString(), in.readString());
        }

        @Override
        public TeluguGKData[] newArray(int size) {
            return new TeluguGKData[size];
        }
    };
}
