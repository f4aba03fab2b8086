/*
 * Contract for a character-level JSON tokenizer configured with fastjson Feature flags. Callers
 * scan typed values, field names, enums and string arrays, and read the current token's kind, text
 * and number value. They can also move, rewind or reset the read position and set the locale and
 * time zone.
 */
package unnamed;

import com.alibaba.fastjson.parser.Feature;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Locale;
import java.util.TimeZone;

public interface JsonTokenizer {
    /**
     * End-of-input character constant; its value is the ASCII SUB control character.
     */
    char EOF = '\u001a';
    /**
     * State constants: negative values stand for no state or an invalid one, and zero through five
     * are states identified only by number.
     */
    int STATE_NONE = -1;
    int STATE_INVALID = -2;
    int STATE_INITIAL = 0;
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;
    int STATE_FOUR = 4;
    int STATE_FIVE = 5;

    void config(Feature feature, boolean state);

    void setTokenType(int i);

    /**
     * The SymbolPool parameters here and in the other field and symbol scanners are passed through
     * for the implementation to use.
     */
    String scanFieldString(SymbolPool symbols, char c);

    void scanStringArray(Collection<String> collection, char c);

    int getPosition();

    double scanDouble(char c);

    char getCurrentChar();

    BigDecimal scanDecimal(char c);

    String scanFieldName(SymbolPool symbols);

    void skipWhitespace();

    String stringVal();

    boolean hasMoreInput();

    String scanSymbolValue(SymbolPool symbols);

    boolean isEOF();

    boolean matchesChar(char c);

    void resetToken();

    void scanNull();

    String scanFieldStringValue(SymbolPool symbols, char c);

    void setPosition(int i);

    BigDecimal decimalValue();

    int indexOf(char c);

    byte[] bytesValue();

    String getTokenText();

    Enum<?> scanEnum(Class<?> cls, SymbolPool symbols, char c);

    Number numberValue();

    int tokenKind();

    float floatValue();

    int intValue();

    void close();

    String scanString(char c);

    String getText();

    void setTimeZone(TimeZone timeZone);

    void skipToken();

    void skipSeparator();

    Locale getLocale();

    TimeZone getTimeZone();

    long scanLong(char c);

    long longValue();

    Number scanNumber(boolean decimal);

    boolean isEnabled(int i);

    float scanFloat(char c);

    String decodeString();

    boolean isFeatureEnabled(Feature feature);

    char next();

    void setLocale(Locale locale);

    int getBufferSize();

    void rewind();
}
