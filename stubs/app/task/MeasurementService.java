// Stand-in for Firebase Analytics: the measurement service; keeps what it is sent.
package app.task;

import android.os.Bundle;
import android.os.RemoteException;

public final class MeasurementService {
    public long screenId;
    public String screenName;
    public String screenClass;
    public Bundle defaultEventParams;
    public String dmaConsent;

    public void sendCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException {
        this.screenId = screenId;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }
}
