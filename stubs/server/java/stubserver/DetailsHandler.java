// Stand-in backend: the weather map images of the radar page (/maps/<layer>-<frame>.png), drawn here.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

/**
 * GET /maps/NAME.png: a 64x64 PNG of the map layer NAME (the weather file's "maps" lists these
 * names): a translucent field whose colour comes from the layer (wind, rh2m, t2m, minutes) and
 * whose strength grows with the frame number after the last '-'.
 */
final class DetailsHandler {

    void register(StubServer s) {
        s.plain("/maps/*", this::mapImage);
    }

    private Object mapImage(StubServer.Req req) throws Exception {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1).replace(".png", "");
        int dash = name.lastIndexOf('-');
        String layer = dash < 0 ? name : name.substring(0, dash);
        int frame = 0;
        try {
            frame = dash < 0 ? 0 : Integer.parseInt(name.substring(dash + 1));
        } catch (NumberFormatException ignored) {
        }
        Color base = layer.startsWith("wind") ? new Color(80, 160, 230)
                : layer.startsWith("rh2m") ? new Color(60, 200, 160)
                : layer.startsWith("t2m") ? new Color(240, 140, 60)
                : new Color(40, 110, 240);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(base.getRed(), base.getGreen(), base.getBlue(), Math.min(230, 60 + 20 * frame)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StubServer.Raw(200, "image/png", out.toByteArray());
    }
}
