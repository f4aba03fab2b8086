/*
 * A BaseModel subtype that adds no members of its own.
 */
package unnamed;

public class LyEmptyBase extends BaseModel {
}
