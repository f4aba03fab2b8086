/*
 * Turns a TextView's plain text into spannable text with clickable, colored, non-underlined
 * phrases. linkPolicyText finds the configured protocol and policy phrases and wires them to the
 * callback's agreement and privacy handlers. highlightSpans optionally tints the whole text with a
 * color resource, then colors listed phrases whose clicks do nothing. Both read the context and
 * colors from the OsRegularConfig singleton, and both finish by installing LinkMovementMethod so
 * the spans receive taps.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalriria.component.regular.OsRegularConfig;
import com.cyberia.sky.R;

public class PolicyLinkHelper {
    /**
     * Both phrases are read once, when the class initializes, so OsRegularConfig must already be
     * able to resolve them at that point.
     */
    public static final String policyText = OsRegularConfig.getInstance().getString(R.string.regular_policy);
    public static final String protocolText = OsRegularConfig.getInstance().getString(R.string.regular_protocal);

    /**
     * 高亮提示
     */
    public static void linkPolicyText(TextView view, PolicyLinkCallback callback) {
        // A null view is ignored silently.
        if (view == null) return;

        // Only the text's characters are kept, so any spans already on the view are replaced.
        String mDefaultText = view.getText().toString();
        try {
            // If the highlight color cannot be resolved, the error is printed and linking still
            // goes ahead.
            view.setHighlightColor(ContextCompat.getColor(OsRegularConfig.getInstance().getContext(), R.color.regular_highlight_hint));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mDefaultText);
        // indexOf finds only the first occurrence and gives -1 when the phrase is absent, which
        // would leave the end offset meaningless; the >= 0 checks below skip such a phrase.
        int privacyStart = mDefaultText.indexOf(protocolText);
        int privacyEnd = privacyStart + protocolText.length();
        int policyStart = mDefaultText.indexOf(policyText);
        // For example, a six-character phrase found at index 10 gives a span over offsets 10 to
        // 16.
        int policyEnd = policyStart + policyText.length();
        // A tap on the protocol phrase calls onUserAgreementClick and a tap on the policy phrase
        // calls onPrivacyClick.
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (callback != null) callback.onUserAgreementClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(OsRegularConfig.getInstance().getLinkColor());
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (callback != null) callback.onPrivacyClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(OsRegularConfig.getInstance().getLinkColor());
                ds.setUnderlineText(false);
            }
        };
        // A phrase missing from the text simply gets no link, and the other phrase is still
        // linked.
        if (privacyStart >= 0) builder.setSpan(privacySpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (policyStart >= 0) builder.setSpan(policySpan, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(builder);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(builder);
    }

    /**
     * Zero color and zero resource mean no base tint and the configured highlight color for every
     * phrase.
     */
    public static void highlightStrings(TextView view, String... highlights) {
        highlightSpans(view, 0, 0, highlights);
    }

    /**
     * 高亮文字
     */
    public static void highlightSpans(TextView view, int highlightColor, int baseColorRes, String... highlights) {
        if (view == null) return;

        String text = view.getText().toString();
        // Empty text leaves the view untouched.
        if (TextUtils.isEmpty(text)) return;

        try {
            view.setHighlightColor(ContextCompat.getColor(OsRegularConfig.getInstance().getContext(), R.color.regular_highlight_hint));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);

        // 默认全部变色
        if (baseColorRes != 0) {
            // Tints the whole text by a span from 0 to the end; the color resource is resolved
            // again each time the text is drawn. Phrase spans are added on top of it below.
            try {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(OsRegularConfig.getInstance().getContext(), baseColorRes));
                        ds.setUnderlineText(false);
                    }
                }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (String phrase : highlights) {
            // Only the first occurrence of each phrase is colored.
            int start = text.indexOf(phrase);
            int end = start + phrase.length();
            if (start == -1) break;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // A highlightColor of 0 counts as unset and falls back to the configured
                    // color, so a literal color value of 0 cannot be requested here.
                    ds.setColor(highlightColor != 0 ? highlightColor : OsRegularConfig.getInstance().getHighlightColor());
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        view.setText(builder);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(builder);
    }
}
