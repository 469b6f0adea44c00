/*
 * Pass-through ValueFunction: the cast makes any non-Track argument throw ClassCastException, and
 * owner is only stored.
 */
package media.atom;

import function.ValueFunction;

// Returns the given track unchanged.
public final class IdentityFunction implements ValueFunction {
    public final TrackModifier owner;

    public IdentityFunction(TrackModifier owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        Track track = (Track) obj;
        return track;
    }
}
