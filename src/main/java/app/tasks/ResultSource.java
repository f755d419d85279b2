package app.tasks;

import core.Registry;

public final class ResultSource implements ValueSource {
    public static final ResultSource INSTANCE = new ResultSource();

    @Override
    public final Object resolve() {
        // Reading the field makes sure Handles is initialised before the lookup.
        Handle handle = Handles.DEFAULT;
        // The registry is read on every call, so nothing is cached here.
        return Registry.current.get().value();
    }
}
