// Stand-in for the Play-services ad-id service, which these machines lack: a Robolectric shadow
// (robolectric.properties) answering an id made once per run; -Dadid.limited=true limits tracking.

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AdvertisingIdClient.class)
public class ShadowAdvertisingIdClient {

    private static final String ID = UUID.randomUUID().toString();

    @Implementation
    public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        return new AdvertisingIdClient.Info(ID, Boolean.getBoolean("adid.limited"));
    }
}
