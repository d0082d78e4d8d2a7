/*
 * Rebuilds a BodyHandlerEntry from a Parcel by reading one strong binder and storing a
 * BodyHandlerBinder interface for it in a_4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.entity.BodyHandlerEntry;

public final class BodyHandlerEntryCreator implements Parcelable.Creator<BodyHandlerEntry> {
	@Override
	public BodyHandlerEntry createFromParcel(Parcel source) {
		BodyHandlerEntry result = new BodyHandlerEntry();
		result.a_4 = BodyHandlerBinder.Stub.asInterface(source.readStrongBinder());
		return result;
	}

	@Override
	public BodyHandlerEntry[] newArray(int size) {
		return new BodyHandlerEntry[size];
	}
}
