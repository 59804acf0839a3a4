/*
 * Holds one shipping address: contact name and phone, a state, city and district triple, and the
 * street address. It passes between Android components as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package com.zalmedor.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述:收货地址
 */
public class AddressBean implements Parcelable {
    private int id;
    private String name;
    private String phone;
    private String state;
    private String city;
    private String district;
    private String address;
    /**
     * 1 = default address
     */
    private int checked;

    public AddressBean() {
    }

    /**
     * Reads an int, six strings, then an int. A new field must be read at the same position
     * writeToParcel writes it, or every later value shifts into the wrong field.
     */
    protected AddressBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        phone = in.readString();
        state = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        checked = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor reads back.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(state);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeInt(checked);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild addresses and address arrays from a
     * Parcel.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            // Allocates an array of nulls of the requested size for the Parcel framework to fill.
            return new AddressBean[size];
        }
    };
}
