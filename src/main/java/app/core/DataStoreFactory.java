package app.core;

import android.content.Context;
import components.AppContext;
import components.LazyInstanceFactory;
import components.SharedPreferenceManager;

public final class DataStoreFactory extends LazyInstanceFactory {
    @Override
    public final Object create(Object componentContainer) {
        // Each call builds new SessionAccessor and SegmenterOptions objects for this session,
        // named by session.getName().
        AppSessionRequest session = (AppSessionRequest) componentContainer;
        // Read for its side effect of initializing the options class.
        Object firebaseOptions = SegmenterOptions.LOCK;
        // The application context and SharedPreferenceManager both come from
        // AppContext.getInstance().
        AppContext firebaseApp = AppContext.getInstance();
        Context applicationContext = AppContext.getInstance().getApplicationContext();
        SessionAccessor sessionAccessor = new SessionAccessor(applicationContext, session);
        String sessionName = session.getName();
        return new SegmenterOptions(
                firebaseApp.getApplicationContext(),
                firebaseApp.get(SharedPreferenceManager.class),
                sessionAccessor,
                sessionName);
    }
}
