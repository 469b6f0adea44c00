/*
 * Models a tree of typed boxes. Each Atom carries a 32-bit type code that is read as four
 * big-endian characters. ContainerAtom holds child leaves and child containers in two separate
 * lists, which are searched linearly by type, and LeafAtom wraps the payload bytes of one box.
 * Callers build the tree by adding to the public lists, then query it through the typed getters.
 */
package media.atom;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.media3.common.util.ParsableByteArray;

public abstract class Atom {
    public final int type;

    public Atom(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return typeToString(type);
    }

    // Returns the highest byte of the given value.
    public static int getVersion(int code) {
        // The mask stops the arithmetic shift from sign-extending, so 0xFF000005 yields 255 rather
        // than -1, and 0x01000005 yields 1.
        return (code >> 24) & 255;
    }

    public static String typeToString(int code) {
        // Each byte, from high to low, becomes one char, so 0x41424344 renders as "ABCD".
        return "" + (char) ((code >> 24) & 255)
                + (char) ((code >> 16) & 255)
                + (char) ((code >> 8) & 255)
                + (char) (code & 255);
    }

    public static final class ContainerAtom extends Atom {
        public final ArrayList leaves;
        public final ArrayList containers;
        public final long size;

        public ContainerAtom(int type, long size) {
            super(type);
            this.size = size;
            this.leaves = new ArrayList();
            this.containers = new ArrayList();
        }

        @Override
        public final String toString() {
            return Atom.typeToString(this.type)
                    + " leaves: " + Arrays.toString(this.leaves.toArray())
                    + " containers: " + Arrays.toString(this.containers.toArray());
        }

        /**
         * Returns the first leaf whose type matches, or null if none does. Every element of leaves
         * is cast to LeafAtom, so only LeafAtom instances may be added to that list.
         */
        public final LeafAtom getLeafAtom(int code) {
            int size = this.leaves.size();
            for (int i = 0; i < size; i++) {
                LeafAtom leafAtom = (LeafAtom) this.leaves.get(i);
                if (leafAtom.type == code) {
                    return leafAtom;
                }
            }
            return null;
        }

        public final ContainerAtom getContainerAtom(int code) {
            int size = this.containers.size();
            for (int i = 0; i < size; i++) {
                ContainerAtom containerAtom = (ContainerAtom) this.containers.get(i);
                if (containerAtom.type == code) {
                    return containerAtom;
                }
            }
            return null;
        }
    }

    public static final class LeafAtom extends Atom {
        public final ParsableByteArray data;

        public LeafAtom(int type, ParsableByteArray data) {
            super(type);
            this.data = data;
        }
    }
}
