/*
 * Static helpers that write a query parameter, range bounds, text, signer config, filter option or
 * group option onto a RequestBuilder2. The apply methods do it at once; the for methods return
 * RequestAction lambdas that capture their arguments and call the matching apply method when they
 * are later run against a builder.
 */
package unnamed;

@Deprecated
public class ActionFactory {
    public static void applyQueryParam(QueryParam qp, RequestBuilder2 rb) {
        rb.setQueryParam(qp);
    }

    public static void applyRange(int min, int max, RequestBuilder2 rb) {
        // Both bounds go onto the same range object reached through getOptions, min first and then
        // max, exactly as given.
        rb.getOptions().getRange().setMin(min);
        rb.getOptions().getRange().setMax(max);
    }

    public static void applyText(String text, RequestBuilder2 rb) {
        rb.getOptions().setText(text);
    }

    public static void applySignerConfig(SignerConfig sc, RequestBuilder2 rb) {
        rb.setSignerConfig(sc);
    }

    public static void applyFilterOption(FilterOption f, RequestBuilder2 rb) {
        rb.setFilterOption(f);
    }

    public static void applyGroupOption(GroupOption g, RequestBuilder2 rb) {
        rb.getOptions().setGroupOption(g);
    }

    /**
     * The returned action holds qp and applies it only when invoked, so each run sets the same
     * object on the builder it receives.
     */
    public static RequestAction forQueryParam(QueryParam qp) {
        return rb -> applyQueryParam(qp, rb);
    }

    public static RequestAction forRange(int min, int max) {
        return rb -> applyRange(min, max, rb);
    }

    public static RequestAction forText(String text) {
        return rb -> applyText(text, rb);
    }

    public static RequestAction forSignerConfig(SignerConfig sc) {
        return rb -> applySignerConfig(sc, rb);
    }

    public static RequestAction forFilterOption(FilterOption f) {
        return rb -> applyFilterOption(f, rb);
    }

    public static RequestAction forGroupOption(GroupOption g) {
        return rb -> applyGroupOption(g, rb);
    }
}
