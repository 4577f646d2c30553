package com.ralvaria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: the score and ranking screens, which every game has in the same form. */
final class Screens {
    private Screens() {
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows of a ranking or friends list as "pos name score". */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.pos)).getText() + " " + ((TextView) row.findViewById(R.id.name)).getText()
                    + " " + ((TextView) row.findViewById(R.id.score)).getText());
        }
        return rows;
    }

    /** A private field of the screen, as the app holds it. */
    static Object field(Activity screen, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(screen);
    }

    private static boolean adLoaded(Activity screen) throws ReflectiveOperationException {
        return ((InterstitialAd) field(screen, "interstitialAd")).isAdLoaded();
    }

    /**
     * A signed-in player's score screen (as the game lobby opens it, with the game's "score"): a
     * better best in the database raises the local one first and is published again; a record is
     * published negated. Each time the loaded interstitial is shown after 3 s. A record below the
     * database's best leaves that best, and nothing is published before the database's best came.
     */
    static void scoreScreenPublishesTheBest(Class<? extends Activity> type, String tag, String field, String unit)
            throws ReflectiveOperationException {
        String uid = Flow.account("ann@example.com", "Ann");
        Flow.start();
        Flow.put("users/" + uid + "/" + field, -50);
        Flow.prefs().edit().putString("highscore" + tag + uid, "-20").apply();

        Activity screen = Robolectric.buildActivity(type, new Intent().putExtra("score", 10)).setup().get();
        assertTrue(adLoaded(screen));
        Flow.idle(3000);
        assertEquals("10", text(screen, R.id.scoreTextView));
        assertEquals("50", text(screen, R.id.highscoreTextView));
        assertEquals(unit + "Your highscore is", text(screen, R.id.virusesTextView));
        assertEquals("-50", Flow.prefs().getString("highscore" + tag + uid, ""));
        assertEquals(-50L, Flow.value("users/" + uid + "/" + field));
        assertFalse(adLoaded(screen));

        // a record on a device that did not know the database's better best leaves that best
        Flow.prefs().edit().putString("highscore" + tag + uid, "-10").putString("justhighscore" + tag + uid, "TRUE").apply();
        Robolectric.buildActivity(type, new Intent().putExtra("score", 10)).setup();
        Flow.idle(3000);
        assertEquals(-50L, Flow.value("users/" + uid + "/" + field));

        Flow.prefs().edit().putString("highscore" + tag + uid, "-70").putString("justhighscore" + tag + uid, "TRUE").apply();
        screen = Robolectric.buildActivity(type, new Intent().putExtra("score", 70)).setup().get();
        Flow.idle(3000);
        assertEquals("70", text(screen, R.id.scoreTextView));
        assertEquals(unit + "This is your new highscore!", text(screen, R.id.virusesTextView));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.highscoreTextView).getVisibility());
        assertEquals(-70L, Flow.value("users/" + uid + "/" + field));
        assertEquals("", Flow.prefs().getString("justhighscore" + tag + uid, "x"));
        assertFalse(adLoaded(screen));

        // no best from the database within the 3 s: the local default is not published
        Flow.put("users/" + uid + "/" + field, null);
        Flow.prefs().edit().remove("highscore" + tag + uid).apply();
        Robolectric.buildActivity(type, new Intent().putExtra("score", 10)).setup();
        Flow.idle(3000);
        assertNull(Flow.value("users/" + uid + "/" + field));
    }

    /**
     * The ranking screen opened from the game lobby (openLobbyRanking presses Ranking in it):
     * signed in, World lists the top 20 by field, best first, and Friends the user's friends; a
     * guest sees the log-in hint instead of a list.
     */
    static void ranking(Class<? extends Activity> type, String field, Consumer<LobbyActivity> openLobbyRanking) {
        String[] p = new String[22];
        for (int i = 1; i <= 21; i++) {
            p[i] = Flow.account("p" + i + "@example.com", "P" + i);
            Flow.put("users/" + p[i] + "/" + field, -10 * i);
        }
        String ann = Flow.account("ann@example.com", "Ann");
        Flow.put("users/" + ann + "/" + field, -15);
        Flow.put("friends/" + ann + "/" + ann, "Ann");
        Flow.put("friends/" + ann + "/" + p[3], "P3");

        openLobbyRanking.accept(Flow.start());
        ActivityController<? extends Activity> screen = Flow.launch(type);
        Activity ranking = screen.get();
        Flow.idle(0);
        ListView list = ranking.findViewById(R.id.rankingPosListView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.INVISIBLE, ranking.findViewById(R.id.logInForRanking).getVisibility());
        List<String> world = rows(list);
        assertEquals(20, world.size());
        assertEquals("1 P21 210", world.get(0));
        assertEquals("20 P2 20", world.get(19));

        ranking.findViewById(R.id.friendsButton).performClick();
        assertEquals(List.of("1 P3 30", "2 Ann 15"), rows(list));
        Flow.put("users/" + p[3] + "/" + field, -40); // while open, a score changes and a friend is added:
        Flow.put("friends/" + ann + "/" + p[5], "P5"); // each friend is listed once, as now stored
        assertEquals(List.of("1 P5 50", "2 P3 40", "3 Ann 15"), rows(list));
        ranking.findViewById(R.id.worldButton).performClick();
        assertEquals(world, rows(list));

        ranking.findViewById(R.id.friendsButton).performClick();
        screen.pause().stop().destroy(); // a closed ranking no longer listens
        Flow.put("friends/" + ann + "/" + p[6], "P6");
        assertEquals(3, rows(list).size());

        Flow.reset();
        openLobbyRanking.accept(Flow.start());
        ranking = Flow.next(type);
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.logInForRanking).getVisibility());
        assertEquals(View.INVISIBLE, ranking.findViewById(R.id.rankingPosListView).getVisibility());
    }

    /** The boost screen the game lobby just opened: its switch starts on; turned off, it stores key as FALSE. */
    static void turnBoostOff(Class<? extends Activity> type, String key) {
        Switch rewVid = Flow.next(type).findViewById(R.id.rewVidSwitch);
        assertTrue(rewVid.isChecked());
        rewVid.performClick();
        assertEquals("FALSE", Flow.prefs().getString(key, ""));
    }

    /** The instruction screen the game lobby just opened shows the game's rules. */
    static void assertInstructions(Class<? extends Activity> type, String rulesStart) {
        assertTrue(Flow.views(Flow.next(type).findViewById(android.R.id.content), TextView.class).stream()
                .anyMatch(view -> view.getText().toString().startsWith(rulesStart)));
    }
}
