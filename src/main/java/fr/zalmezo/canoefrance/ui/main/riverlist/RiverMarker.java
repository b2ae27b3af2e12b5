/*
 * Parcelable map point holding a position, a title and an attached RiverSummary; RiversMapFragment
 * draws each as a marker and uses the attached river to answer marker clicks. Only position and
 * title are parceled, in that order.
 */
package fr.zalmezo.canoefrance.ui.main.riverlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

class RiverMarker implements Parcelable {
	public static final Creator<RiverMarker> CREATOR = new Creator<RiverMarker>() {
		@Override
		public RiverMarker createFromParcel(Parcel in) {
			return new RiverMarker(in);
		}

		@Override
		public RiverMarker[] newArray(int size) {
			return new RiverMarker[size];
		}
	};
	private LatLng position;
	private String title;
	/**
	 * Set separately through setRiver; null until then.
	 */
	private RiverSummary river;

	public RiverMarker(LatLng position, String title) {
		this.position = position;
		this.title = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(position, flags);
		dest.writeString(title);
	}

	/**
	 * Reads in the same order writeToParcel wrote.
	 */
	protected RiverMarker(Parcel in) {
		position = in.readParcelable(LatLng.class.getClassLoader());
		title = in.readString();
	}

	public String getTitle() {
		return title;
	}

	public LatLng getPosition() {
		return position;
	}

	public RiverSummary getRiver() {
		return river;
	}

	void setRiver(RiverSummary river) {
		this.river = river;
	}
}
