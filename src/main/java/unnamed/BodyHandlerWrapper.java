/*
 * Exposes a local BodyHandler through a BodyHandlerBinder stub so it can be passed across a
 * binder. isFinished and read are delegated to it.
 */
package unnamed;

import android.os.RemoteException;

public class BodyHandlerWrapper extends BodyHandlerBinder.Stub {
	public static final String TAG = "anet.ParcelableBodyHandlerWrapper";
	public BodyHandler handler;

	public BodyHandlerWrapper(BodyHandler handler) {
		this.handler = handler;
	}

	@Override
	public boolean isFinished() throws RemoteException {
		// With no handler it reports finished and reads 0 bytes, so readers stop at once.
		return this.handler != null ? this.handler.isFinished() : true;
	}

	@Override
	public int read(byte[] buffer) throws RemoteException {
		return this.handler != null ? this.handler.read(buffer) : 0;
	}

	@Override
	public String toString() {
		return super.toString() + " handle:" + this.handler;
	}
}
