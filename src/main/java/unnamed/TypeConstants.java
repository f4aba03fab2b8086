package unnamed;

/**
 * Declares two int constants, 1 and 2; interface fields are implicitly public, static and final.
 */
public interface TypeConstants {

    int VALUE_ONE = 1;
    int VALUE_TWO = 2;
}
