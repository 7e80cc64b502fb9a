package client;

import android.os.RemoteException;

/**
 * A text read from another process.
 */
public interface RemoteTextSource {
    String getText() throws RemoteException;
}
