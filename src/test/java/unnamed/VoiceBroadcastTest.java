/*
 * Feeds fixed weather models for one area code into DayWeatherSpeechBuilder and
 * WeatherSpeechBuilder and compares the spoken text parts they hand to a listener. It then plays
 * three placeholder clips through AudioPlayManager and checks the order of play events and the
 * final completion. The KEEP listener writes the static result field, which is reset to null
 * before each build so a list from an earlier build can't pass the checks. text() joins each
 * part's strings so whole sentences can be compared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaPlayer;

import com.dallelor.weather.main.bean.LySpeechAudioEntity;
import com.jalriria.ossservice.data.OsDayEntity;
import com.jalriria.ossservice.data.OsSpeechDayModel;
import com.jalriria.ossservice.data.OsSpeechMonthModel;
import com.jalriria.ossservice.data.OsUrlEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The broadcast for a given weather: its text (day and 15-day) and the order its clips play in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceBroadcastTest {

    /**
     * Static because the static KEEP listener writes it; it holds the last list a builder
     * reported.
     */
    private static List<OsUrlEntity> result;

    private static final VoiceDownloadListener KEEP = new VoiceDownloadListener() {
        @Override
        public void onVoiceListReady(List<? extends OsUrlEntity> osUrlList) {
            // Keeps a copy, so later changes to the builder's list don't reach the assertions; a
            // null list stays null.
            result = osUrlList == null ? null : new ArrayList<>(osUrlList);
        }

        @Override
        public void onDownloadStart(String title) {
        }

        @Override
        public void onMergeFiles(String mergeName, List<String> sources, List<String> audioUrlList) {
        }
    };

    private static String text(OsUrlEntity part) {
        StringBuilder sb = new StringBuilder();
        // Joined with no separator, so the expected strings carry only the builders' own
        // punctuation.
        for (String s : part.list) sb.append(s);
        return sb.toString();
    }

    @Test
    public void dayAndMonthBroadcastTextFollowTheWeatherAndTheClipsPlayInOrder() {
        // today: light rain at 26°, north-east wind level 3, good air, an orange rainstorm warning
        OsSpeechDayModel day = new OsSpeechDayModel("101280101");
        day.setDesc("瑞奇天气");
        day.setName("广州");
        day.setLocationCity(true);
        day.setAlertList(Collections.singletonList("暴雨橙色预警"));
        day.setCurrentTemper(26);
        day.setCurrentSkycon("小雨");
        day.setWindDirection("东北风");
        day.setWindLevel("3级");
        day.setAqi("优");
        day.setDaySkycon("中雨");
        day.setNightSkycon("多云");
        day.setMaxTemper(26);
        day.setMinTemper(18);
        day.setDiffTemper(8);
        day.setNextTime("14点");
        day.setToday(true);
        day.setNextSkycon("大雨");
        day.setDaySkyconTmr("晴");
        day.setNightSkyconTmr("晴");
        day.setMaxTmrTemper(20);
        day.setMinTmrTemper(-3);
        day.setDiffTmrTemper(23);
        result = null;
        // The non-null check right after this call means the builder reports to the listener
        // before it returns.
        DayWeatherSpeechBuilder.Companion.getInstance().speakDayWeather(day, KEEP);
        assertNotNull(result);
        // Two parts: the greeting and current conditions, then the today and tomorrow forecast.
        assertEquals(2, result.size());
        assertEquals("您好，瑞奇天气为您播报今日天气，广州，今天有暴雨橙色预警，记得做好防护哦，当前温度26摄氏度，天气小雨，"
                + "东北风3级，空气质量优，", text(result.get(0)));
        // Temperatures and differences are spoken as set, not computed (8 from setDiffTemper). A
        // negative value such as minTmrTemper -3 is spoken as a word for "below zero" followed by
        // 3.
        assertEquals("今天白天天气中雨，最高气温26摄氏度，夜间天气多云，最低气温18摄氏度，昼夜温差8摄氏度，今天14点开始下大雨"
                + "明天白天天气晴，最高气温20摄氏度，夜间天气晴，最低气温零下3摄氏度，昼夜温差23摄氏度", text(result.get(1)));

        // the next 15 days: rain in 3 days on 5/20, warming twice
        OsSpeechMonthModel month = new OsSpeechMonthModel("101280101");
        month.setDesc("瑞奇天气");
        month.setDayNum("3天");
        OsDayEntity rainDay = new OsDayEntity("");
        rainDay.setMonth("5月");
        rainDay.setDay("20日");
        rainDay.setDaySkycon("小雨");
        rainDay.setNightSkycon("阴");
        month.setDayList(Collections.singletonList(rainDay));
        month.setHeatUpTime("2次");
        month.setMaxTemper(26);
        month.setHeatUpMonth("5月");
        month.setHeatUpDay("20日");
        result = null;
        WeatherSpeechBuilder.Companion.getInstance().buildVoiceText(month, KEEP);
        // The rain day count "3天" is inserted as given; the single listed day is spoken as month
        // plus day, then its day and night skycon.
        assertEquals("您好，瑞奇天气为您播报未来15日天气，未来15天，降水天气有3天，最近一次降水，5月20日白天小雨，夜间阴，",
                text(result.get(0)));
        assertEquals("有2次升温，最高温度26摄氏度，出现在5月20日，", text(result.get(1)));

        // the player plays the merged parts one after another and reports each, then the end
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        List<OsUrlEntity> parts = new ArrayList<>();
        for (String type : Arrays.asList("day_waistcoast", "day_current", "day_today")) {
            OsUrlEntity part = new OsUrlEntity();
            part.type = type;
            part.url = new File(dir, "101280101_" + type + ".mp3").getPath();
            parts.add(part);
            // The clip files don't exist; this registers each path with the shadow player as a 500
            // ms clip with no preparation delay, so it can play them.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(part.url), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        LySpeechAudioEntity entity = new LySpeechAudioEntity();
        entity.setAreaCode("101280101_day");
        entity.setSpeechMergeList(parts);
        List<String> played = new ArrayList<>();
        // An array, so the anonymous listener can write the flag.
        boolean[] completed = {false};
        AudioPlayManager.getInstance().playAudio(RuntimeEnvironment.getApplication(), entity, new VoicePlayListener() {
            @Override
            public void onVoicePlayEvent(MediaPlayer mediaPlayer, String type, String areaCode) {
                played.add(type);
            }

            @Override
            public void onVoiceCompletion(MediaPlayer mediaPlayer, String areaCode, boolean isCompletion) {
                completed[0] = isCompletion;
            }
        }, false);
        // Playback has started by the time playAudio returns.
        assertTrue(AudioPlayManager.getInstance().isPlaying());
        // Three clips of 500 ms take 1.5 s, which fits in the 2 s idled here, so all three finish
        // and completion is reported.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(Arrays.asList("day_waistcoast", "day_current", "day_today"), played);
        assertTrue(completed[0]);
        // Once the last clip ends the manager is no longer playing.
        assertFalse(AudioPlayManager.getInstance().isPlaying());
    }
}
