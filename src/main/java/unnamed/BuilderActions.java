/*
 * Static helpers that change a RequestBuilder2 in place. Each apply method writes the builder's
 * settings dimensions, signer config or a group option directly. Each action factory captures its
 * arguments in a BuilderAction lambda, so the same change can be applied later to whichever
 * builder is passed in.
 */
package unnamed;

public class BuilderActions {

    public static void applyDimensions(int width, int height, RequestBuilder2 builder) {
        builder.getSettings().getDimensions().setWidth(width);
        builder.getSettings().getDimensions().setHeight(height);
    }

    public static void applyConfig(SignerConfig config, RequestBuilder2 builder) {
        builder.setSignerConfig(config);
    }

    public static void applyOption(GroupOption option, RequestBuilder2 builder) {
        builder.getSettings().applyOption(option);
    }

    public static BuilderAction dimensionsAction(int width, int height) {
        return builder -> applyDimensions(width, height, builder);
    }

    public static BuilderAction configAction(SignerConfig config) {
        return builder -> applyConfig(config, builder);
    }

    public static BuilderAction optionAction(GroupOption option) {
        return builder -> applyOption(option, builder);
    }
}
