/*
 * Animates a target's width and height between keyframes read from XML. parse collects each Size
 * element's w, h and time into keyframes and keeps the largest time as the duration; update then
 * finds where the given time falls, reports the exact keyframe size or a linear interpolation from
 * the previous keyframe, and calls setSize only when the value differs from the last one sent.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SizeAnimation extends XmlAnimation {
	private ArrayList<Keyframe> keyframes;
	private SizeTarget sizeListener;
	private long maxTime;
	/**
	 * Start at -1 so the first computed size is always reported.
	 */
	private float lastWidth, lastHeight;

	private static class Keyframe {
		private long time;
		private Expression width, height;

		Keyframe(Expression width, Expression height, long time) {
			this.width = width;
			this.height = height;
			this.time = time;
		}
	}

	public SizeAnimation(SizeTarget listener) {
		sizeListener = listener;
		keyframes = new ArrayList<Keyframe>();
		lastWidth = -1f;
		lastHeight = -1f;
	}

	@Override
	public long getDuration() {
		return maxTime;
	}

	@Override
	public void update(long time) {
		int len = keyframes.size();
		long prevTime = 0;
		// Before the first keyframe the interpolation starts from size 0 at time 0.
		float width = 0f, height = 0f;
		// Keyframes stay in document order and are treated as ascending in time; past the last
		// keyframe no size is sent.
		for (int i = 0; i < len; i++) {
			Keyframe keyframe = keyframes.get(i);
			if (time > keyframe.time) {
				width = keyframe.width.evaluate();
				height = keyframe.height.evaluate();
				prevTime = keyframe.time;
			} else {
				if (time == keyframe.time) {
					if (!Float.valueOf(keyframe.width.evaluate()).equals(lastWidth) || !Float.valueOf(keyframe.height.evaluate()).equals(lastHeight)) {
						sizeListener.setSize(keyframe.width.evaluate(), keyframe.height.evaluate());
						lastWidth = keyframe.width.evaluate();
						lastHeight = keyframe.height.evaluate();
					}
					break;
				}
				// 在上一关键帧与当前关键帧之间线性插值
				float timeProgress = ((float) (time - prevTime)) / (keyframe.time - prevTime);
				float sizeScale = keyframe.width.evaluate() - width;
				float newWidth = timeProgress * sizeScale + width;
				sizeScale = keyframe.height.evaluate() - height;
				float newHeight = timeProgress * sizeScale + height;
				if (!Float.valueOf(newWidth).equals(lastWidth) || !Float.valueOf(newHeight).equals(lastHeight)) {
					sizeListener.setSize(newWidth, newHeight);
					lastWidth = newWidth;
					lastHeight = newHeight;
				}
				break;
			}
		}
	}

	@Override
	public boolean parse(XmlPullParser parser) {
		while (true) {
			try {
				int eventType = parser.next();
				switch (eventType) {
					case XmlPullParser.START_TAG:
						if (parser.getName().equals("Size")) {
							Expression width = new Expression(sizeListener.getEnvironment(), null, parser.getAttributeValue(null, "w"), 0f, null, true);
							Expression height = new Expression(sizeListener.getEnvironment(), null, parser.getAttributeValue(null, "h"), 0f, null, true);
							// A missing or non-numeric time attribute makes Long.parseLong throw
							// NumberFormatException, which is not caught here.
							long keyframeTime = Long.parseLong(parser.getAttributeValue(null, "time"));
							if (keyframeTime > maxTime) {
								maxTime = keyframeTime;
							}
							addKeyframe(width, height, keyframeTime);
						}
						break;
					case XmlPullParser.END_TAG:
						if (parser.getName().equals("SizeAnimation")) {
							return true;
						}
						break;
					case XmlPullParser.END_DOCUMENT:
						return false;
				}
			} catch (XmlPullParserException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	private void addKeyframe(Expression width, Expression height, long time) {
		Keyframe kf = new Keyframe(width, height, time);
		keyframes.add(kf);
	}
}
