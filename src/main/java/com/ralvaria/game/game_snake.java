/*
 * Runs a snake game on a grid of 20 rows and 30 columns of TextView tiles. One list holds the
 * snake from tail to head, and another holds every free tile, from which food is drawn. After a
 * five-step countdown, a main-thread Handler loop raises the level and speed, spawns and expires a
 * one-time bonus tile, and calls moveSnake to advance the snake and test for collisions. Eating
 * the bonus starts a score-doubling timer, which a rewarded video can lengthen. pauseBool freezes
 * moves and that timer until an arrow button clears it. A collision, after a short grace delay,
 * ends the game, saves the score and opens the lobby.
 */
package com.ralvaria.game;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Random;

/**
 * All game state lives in fields of the activity. Every Handler here is created during
 * construction on the main thread, so the game runnables and the arrow-button callbacks run one at
 * a time and share these fields without locking.
 */
public class game_snake extends AppCompatActivity {

    /**
     * Alias of the activity for use inside the anonymous listener classes below, where this would
     * name the listener instead. It serves as the Context for the toasts and the alert dialog.
     */
    final game_snake context = this;
    /**
     * Read once in onCreate. It chooses between the per-user SharedPreferences keys, which carry
     * the Firebase uid as a suffix, and the guest keys.
     */
    boolean loggedIn = false;
    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    SharedPreferences sharedPreferences;
    /**
     * One field per tile. pRRCC is placed at board[RR][CC] in onCreate, so p1605 sits at row 16,
     * column 5. score and level display the running totals.
     */
    TextView score, level, p0000, p0001, p0002, p0003, p0004, p0005, p0006, p0007, p0008, p0009, p0010, p0011, p0012, p0013, p0014, p0015, p0016, p0017, p0018, p0019, p0020, p0021, p0022, p0023, p0024, p0025, p0026, p0027, p0028, p0029, p0100, p0101, p0102, p0103, p0104, p0105, p0106, p0107, p0108, p0109, p0110, p0111, p0112, p0113, p0114, p0115, p0116, p0117, p0118, p0119, p0120, p0121, p0122, p0123, p0124, p0125, p0126, p0127, p0128, p0129, p0200, p0201, p0202, p0203, p0204, p0205, p0206, p0207, p0208, p0209, p0210, p0211, p0212, p0213, p0214, p0215, p0216, p0217, p0218, p0219, p0220, p0221, p0222, p0223, p0224, p0225, p0226, p0227, p0228, p0229, p0300, p0301, p0302, p0303, p0304, p0305, p0306, p0307, p0308, p0309, p0310, p0311, p0312, p0313, p0314, p0315, p0316, p0317, p0318, p0319, p0320, p0321, p0322, p0323, p0324, p0325, p0326, p0327, p0328, p0329, p0400, p0401, p0402, p0403, p0404, p0405, p0406, p0407, p0408, p0409, p0410, p0411, p0412, p0413, p0414, p0415, p0416, p0417, p0418, p0419, p0420, p0421, p0422, p0423, p0424, p0425, p0426, p0427, p0428, p0429, p0500, p0501, p0502, p0503, p0504, p0505, p0506, p0507, p0508, p0509, p0510, p0511, p0512, p0513, p0514, p0515, p0516, p0517, p0518, p0519, p0520, p0521, p0522, p0523, p0524, p0525, p0526, p0527, p0528, p0529, p0600, p0601, p0602, p0603, p0604, p0605, p0606, p0607, p0608, p0609, p0610, p0611, p0612, p0613, p0614, p0615, p0616, p0617, p0618, p0619, p0620, p0621, p0622, p0623, p0624, p0625, p0626, p0627, p0628, p0629, p0700, p0701, p0702, p0703, p0704, p0705, p0706, p0707, p0708, p0709, p0710, p0711, p0712, p0713, p0714, p0715, p0716, p0717, p0718, p0719, p0720, p0721, p0722, p0723, p0724, p0725, p0726, p0727, p0728, p0729, p0800, p0801, p0802, p0803, p0804, p0805, p0806, p0807, p0808, p0809, p0810, p0811, p0812, p0813, p0814, p0815, p0816, p0817, p0818, p0819, p0820, p0821, p0822, p0823, p0824, p0825, p0826, p0827, p0828, p0829, p0900, p0901, p0902, p0903, p0904, p0905, p0906, p0907, p0908, p0909, p0910, p0911, p0912, p0913, p0914, p0915, p0916, p0917, p0918, p0919, p0920, p0921, p0922, p0923, p0924, p0925, p0926, p0927, p0928, p0929, p1000, p1001, p1002, p1003, p1004, p1005, p1006, p1007, p1008, p1009, p1010, p1011, p1012, p1013, p1014, p1015, p1016, p1017, p1018, p1019, p1020, p1021, p1022, p1023, p1024, p1025, p1026, p1027, p1028, p1029, p1100, p1101, p1102, p1103, p1104, p1105, p1106, p1107, p1108, p1109, p1110, p1111, p1112, p1113, p1114, p1115, p1116, p1117, p1118, p1119, p1120, p1121, p1122, p1123, p1124, p1125, p1126, p1127, p1128, p1129, p1200, p1201, p1202, p1203, p1204, p1205, p1206, p1207, p1208, p1209, p1210, p1211, p1212, p1213, p1214, p1215, p1216, p1217, p1218, p1219, p1220, p1221, p1222, p1223, p1224, p1225, p1226, p1227, p1228, p1229, p1300, p1301, p1302, p1303, p1304, p1305, p1306, p1307, p1308, p1309, p1310, p1311, p1312, p1313, p1314, p1315, p1316, p1317, p1318, p1319, p1320, p1321, p1322, p1323, p1324, p1325, p1326, p1327, p1328, p1329, p1400, p1401, p1402, p1403, p1404, p1405, p1406, p1407, p1408, p1409, p1410, p1411, p1412, p1413, p1414, p1415, p1416, p1417, p1418, p1419, p1420, p1421, p1422, p1423, p1424, p1425, p1426, p1427, p1428, p1429, p1500, p1501, p1502, p1503, p1504, p1505, p1506, p1507, p1508, p1509, p1510, p1511, p1512, p1513, p1514, p1515, p1516, p1517, p1518, p1519, p1520, p1521, p1522, p1523, p1524, p1525, p1526, p1527, p1528, p1529, p1600, p1601, p1602, p1603, p1604, p1605, p1606, p1607, p1608, p1609, p1610, p1611, p1612, p1613, p1614, p1615, p1616, p1617, p1618, p1619, p1620, p1621, p1622, p1623, p1624, p1625, p1626, p1627, p1628, p1629, p1700, p1701, p1702, p1703, p1704, p1705, p1706, p1707, p1708, p1709, p1710, p1711, p1712, p1713, p1714, p1715, p1716, p1717, p1718, p1719, p1720, p1721, p1722, p1723, p1724, p1725, p1726, p1727, p1728, p1729, p1800, p1801, p1802, p1803, p1804, p1805, p1806, p1807, p1808, p1809, p1810, p1811, p1812, p1813, p1814, p1815, p1816, p1817, p1818, p1819, p1820, p1821, p1822, p1823, p1824, p1825, p1826, p1827, p1828, p1829, p1900, p1901, p1902, p1903, p1904, p1905, p1906, p1907, p1908, p1909, p1910, p1911, p1912, p1913, p1914, p1915, p1916, p1917, p1918, p1919, p1920, p1921, p1922, p1923, p1924, p1925, p1926, p1927, p1928, p1929;
    /**
     * Indexed as board[y][x], with y from 0 to 19 and x from 0 to 29. The movement, collision and
     * coordinate-scan loops all hard-code these bounds, so resizing the grid means changing every
     * one of them.
     */
    TextView[][] board;
    ConstraintLayout frame;
    /**
     * cntdwn shows the start countdown and resultTV the end message. bonusFood is the tile picked
     * by makeBonusFood, kept so the expiry branch of runGame can repaint it and return it to the
     * free list.
     */
    TextView cntdwn, resultTV, bonusFood;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Each runnable reposts itself to its own Handler. The reference is stored in a field so that
     * removeCallbacks can cancel the pending copy from elsewhere.
     */
    Runnable moveRunnable, runRunnable, startRunnable, mltplyRunnable;
    /**
     * Set when the video offer is shown in checkForBonusVid, so the offer appears at most once per
     * game.
     */
    boolean videoPlayed = false;
    /**
     * Set once a turn is accepted and cleared at the start of every move, so at most one turn
     * lands per tick. Without it, pressing right, then up, then left inside one tick could point
     * the snake straight back into its own neck.
     */
    Boolean dirLock = false;
    /**
     * runDelay is the tick length in ms, cut by 10 at each level-up until it reaches 100.
     * levelstepmax is the number of ticks per level, about leveltime seconds: round(15 / 0.3) = 50
     * at the start. gameOverDly is the grace delay in ms before a collision is confirmed. levelcnt
     * is the level shown on screen.
     */
    int scoreCnt = 0, scoreMltply = 1, runDelay = 300, leveltime = 15, levelstepmax = Math.round(leveltime / ((float) runDelay / 1000)), levelstep = 0, gameOverDly = 60, levelcnt = 1;
    /**
     * The snake tiles in order, with index 0 the tail and the last element the head. Each move
     * appends the new head and, unless food was eaten, drops index 0.
     */
    ArrayList<TextView> snake = new ArrayList<>();
    /**
     * Despite its name, this list holds every free tile: one that is not snake, not food and not
     * the bonus tile. Food and bonus positions are drawn from it, and tiles move in and out of it
     * as the snake advances.
     */
    ArrayList<TextView> food = new ArrayList<>();
    /**
     * direction and lastdir use 0 for right, 1 for up, 2 for left and 3 for down. headX/headY
     * start on p1612, the last snake tile. bonusFoodCntdwn is -1 when no bonus is counting down.
     * bonusFoodX/Y are -1 whenever no bonus tile is on the board, so the head can never match
     * them.
     */
    int direction = 0, lastdir = 0, headX = 12, headY = 16, foodY = 0, foodX = 0, bonusFoodTime = 0, bonusFoodCntdwn = -1, bonusFoodY = -1, bonusFoodX = -1;
    Handler mltplyHandler = new Handler();
    /**
     * The double-score timer ticks every 1000 ms and counts 60 ticks, unless giveReward raises the
     * count to 90 first.
     */
    int mltplyDelay = 1000, mltplycntdown = 60;
    Handler startHandler = new Handler();
    /**
     * During the start countdown, the digits 5 down to 1 each show for 1000 ms before play begins.
     */
    int startDelay = 1000, startcntdown = 5;
    Handler runHandler = new Handler();
    /**
     * Carries only the 3000 ms wait between game over and leaving the activity.
     */
    Handler moveHandler = new Handler();
    /**
     * gameOver makes the back button leave at once. checkBack records the first back press during
     * play. pauseBool freezes moves and the multiplier count. bonusFoodAcv marks a bonus tile that
     * is on the board and can still expire.
     */
    boolean gameOver = false, checkBack = false, pauseBool = false, bonusFoodAcv = false;
/***************** creating the board *****************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_snake);

        // The same private preference file holds the login flag, the ad allowance read in
        // checkRewVid and the scores written in gameOverMove.
        sharedPreferences = this.getSharedPreferences("com.ralvaria.game", Context.MODE_PRIVATE);
        // The flag is stored as a string. parseBoolean accepts TRUE in any letter case and treats
        // anything else, including the FALSE default, as false.
        loggedIn = Boolean.parseBoolean(sharedPreferences.getString("LoggedIn", "FALSE"));

        score = findViewById(R.id.score);
        // nextInt(2) gives 0 or 1, so bonusFoodTime is 1 or 2. runGame spawns the bonus when the
        // tick delay reaches 230 ms for 1 or 220 ms for 2, that is, on reaching level 8 or level
        // 9.
        bonusFoodTime = new Random().nextInt(2); bonusFoodTime++;
        // The frame's background color is what gameMltply switches to show that double time is
        // active.
        frame = findViewById(R.id.framelayout);
        cntdwn = findViewById(R.id.cntdwn);
        level = findViewById(R.id.level);
        resultTV = findViewById(R.id.resultTV);

        // Binds each tile by its layout id, row by row. Every row must bind all 30 columns,
        // because board, the free list and the scan loops index them directly and a null tile
        // would fail on its first repaint.
        p0000 = findViewById(R.id.p0000); p0001 = findViewById(R.id.p0001); p0002 = findViewById(R.id.p0002); p0003 = findViewById(R.id.p0003); p0004 = findViewById(R.id.p0004); p0005 = findViewById(R.id.p0005); p0006 = findViewById(R.id.p0006); p0007 = findViewById(R.id.p0007); p0008 = findViewById(R.id.p0008); p0009 = findViewById(R.id.p0009); p0010 = findViewById(R.id.p0010); p0011 = findViewById(R.id.p0011); p0012 = findViewById(R.id.p0012); p0013 = findViewById(R.id.p0013); p0014 = findViewById(R.id.p0014); p0015 = findViewById(R.id.p0015); p0016 = findViewById(R.id.p0016); p0017 = findViewById(R.id.p0017); p0018 = findViewById(R.id.p0018); p0019 = findViewById(R.id.p0019); p0020 = findViewById(R.id.p0020); p0021 = findViewById(R.id.p0021); p0022 = findViewById(R.id.p0022); p0023 = findViewById(R.id.p0023); p0024 = findViewById(R.id.p0024); p0025 = findViewById(R.id.p0025); p0026 = findViewById(R.id.p0026); p0027 = findViewById(R.id.p0027); p0028 = findViewById(R.id.p0028); p0029 = findViewById(R.id.p0029);
        p0100 = findViewById(R.id.p0100); p0101 = findViewById(R.id.p0101); p0102 = findViewById(R.id.p0102); p0103 = findViewById(R.id.p0103); p0104 = findViewById(R.id.p0104); p0105 = findViewById(R.id.p0105); p0106 = findViewById(R.id.p0106); p0107 = findViewById(R.id.p0107); p0108 = findViewById(R.id.p0108); p0109 = findViewById(R.id.p0109); p0110 = findViewById(R.id.p0110); p0111 = findViewById(R.id.p0111); p0112 = findViewById(R.id.p0112); p0113 = findViewById(R.id.p0113); p0114 = findViewById(R.id.p0114); p0115 = findViewById(R.id.p0115); p0116 = findViewById(R.id.p0116); p0117 = findViewById(R.id.p0117); p0118 = findViewById(R.id.p0118); p0119 = findViewById(R.id.p0119); p0120 = findViewById(R.id.p0120); p0121 = findViewById(R.id.p0121); p0122 = findViewById(R.id.p0122); p0123 = findViewById(R.id.p0123); p0124 = findViewById(R.id.p0124); p0125 = findViewById(R.id.p0125); p0126 = findViewById(R.id.p0126); p0127 = findViewById(R.id.p0127); p0128 = findViewById(R.id.p0128); p0129 = findViewById(R.id.p0129);
        p0200 = findViewById(R.id.p0200); p0201 = findViewById(R.id.p0201); p0202 = findViewById(R.id.p0202); p0203 = findViewById(R.id.p0203); p0204 = findViewById(R.id.p0204); p0205 = findViewById(R.id.p0205); p0206 = findViewById(R.id.p0206); p0207 = findViewById(R.id.p0207); p0208 = findViewById(R.id.p0208); p0209 = findViewById(R.id.p0209); p0210 = findViewById(R.id.p0210); p0211 = findViewById(R.id.p0211); p0212 = findViewById(R.id.p0212); p0213 = findViewById(R.id.p0213); p0214 = findViewById(R.id.p0214); p0215 = findViewById(R.id.p0215); p0216 = findViewById(R.id.p0216); p0217 = findViewById(R.id.p0217); p0218 = findViewById(R.id.p0218); p0219 = findViewById(R.id.p0219); p0220 = findViewById(R.id.p0220); p0221 = findViewById(R.id.p0221); p0222 = findViewById(R.id.p0222); p0223 = findViewById(R.id.p0223); p0224 = findViewById(R.id.p0224); p0225 = findViewById(R.id.p0225); p0226 = findViewById(R.id.p0226); p0227 = findViewById(R.id.p0227); p0228 = findViewById(R.id.p0228); p0229 = findViewById(R.id.p0229);
        p0300 = findViewById(R.id.p0300); p0301 = findViewById(R.id.p0301); p0302 = findViewById(R.id.p0302); p0303 = findViewById(R.id.p0303); p0304 = findViewById(R.id.p0304); p0305 = findViewById(R.id.p0305); p0306 = findViewById(R.id.p0306); p0307 = findViewById(R.id.p0307); p0308 = findViewById(R.id.p0308); p0309 = findViewById(R.id.p0309); p0310 = findViewById(R.id.p0310); p0311 = findViewById(R.id.p0311); p0312 = findViewById(R.id.p0312); p0313 = findViewById(R.id.p0313); p0314 = findViewById(R.id.p0314); p0315 = findViewById(R.id.p0315); p0316 = findViewById(R.id.p0316); p0317 = findViewById(R.id.p0317); p0318 = findViewById(R.id.p0318); p0319 = findViewById(R.id.p0319); p0320 = findViewById(R.id.p0320); p0321 = findViewById(R.id.p0321); p0322 = findViewById(R.id.p0322); p0323 = findViewById(R.id.p0323); p0324 = findViewById(R.id.p0324); p0325 = findViewById(R.id.p0325); p0326 = findViewById(R.id.p0326); p0327 = findViewById(R.id.p0327); p0328 = findViewById(R.id.p0328); p0329 = findViewById(R.id.p0329);
        p0400 = findViewById(R.id.p0400); p0401 = findViewById(R.id.p0401); p0402 = findViewById(R.id.p0402); p0403 = findViewById(R.id.p0403); p0404 = findViewById(R.id.p0404); p0405 = findViewById(R.id.p0405); p0406 = findViewById(R.id.p0406); p0407 = findViewById(R.id.p0407); p0408 = findViewById(R.id.p0408); p0409 = findViewById(R.id.p0409); p0410 = findViewById(R.id.p0410); p0411 = findViewById(R.id.p0411); p0412 = findViewById(R.id.p0412); p0413 = findViewById(R.id.p0413); p0414 = findViewById(R.id.p0414); p0415 = findViewById(R.id.p0415); p0416 = findViewById(R.id.p0416); p0417 = findViewById(R.id.p0417); p0418 = findViewById(R.id.p0418); p0419 = findViewById(R.id.p0419); p0420 = findViewById(R.id.p0420); p0421 = findViewById(R.id.p0421); p0422 = findViewById(R.id.p0422); p0423 = findViewById(R.id.p0423); p0424 = findViewById(R.id.p0424); p0425 = findViewById(R.id.p0425); p0426 = findViewById(R.id.p0426); p0427 = findViewById(R.id.p0427); p0428 = findViewById(R.id.p0428); p0429 = findViewById(R.id.p0429);
        p0500 = findViewById(R.id.p0500); p0501 = findViewById(R.id.p0501); p0502 = findViewById(R.id.p0502); p0503 = findViewById(R.id.p0503); p0504 = findViewById(R.id.p0504); p0505 = findViewById(R.id.p0505); p0506 = findViewById(R.id.p0506); p0507 = findViewById(R.id.p0507); p0508 = findViewById(R.id.p0508); p0509 = findViewById(R.id.p0509); p0510 = findViewById(R.id.p0510); p0511 = findViewById(R.id.p0511); p0512 = findViewById(R.id.p0512); p0513 = findViewById(R.id.p0513); p0514 = findViewById(R.id.p0514); p0515 = findViewById(R.id.p0515); p0516 = findViewById(R.id.p0516); p0517 = findViewById(R.id.p0517); p0518 = findViewById(R.id.p0518); p0519 = findViewById(R.id.p0519); p0520 = findViewById(R.id.p0520); p0521 = findViewById(R.id.p0521); p0522 = findViewById(R.id.p0522); p0523 = findViewById(R.id.p0523); p0524 = findViewById(R.id.p0524); p0525 = findViewById(R.id.p0525); p0526 = findViewById(R.id.p0526); p0527 = findViewById(R.id.p0527); p0528 = findViewById(R.id.p0528); p0529 = findViewById(R.id.p0529);
        p0600 = findViewById(R.id.p0600); p0601 = findViewById(R.id.p0601); p0602 = findViewById(R.id.p0602); p0603 = findViewById(R.id.p0603); p0604 = findViewById(R.id.p0604); p0605 = findViewById(R.id.p0605); p0606 = findViewById(R.id.p0606); p0607 = findViewById(R.id.p0607); p0608 = findViewById(R.id.p0608); p0609 = findViewById(R.id.p0609); p0610 = findViewById(R.id.p0610); p0611 = findViewById(R.id.p0611); p0612 = findViewById(R.id.p0612); p0613 = findViewById(R.id.p0613); p0614 = findViewById(R.id.p0614); p0615 = findViewById(R.id.p0615); p0616 = findViewById(R.id.p0616); p0617 = findViewById(R.id.p0617); p0618 = findViewById(R.id.p0618); p0619 = findViewById(R.id.p0619); p0620 = findViewById(R.id.p0620); p0621 = findViewById(R.id.p0621); p0622 = findViewById(R.id.p0622); p0623 = findViewById(R.id.p0623); p0624 = findViewById(R.id.p0624); p0625 = findViewById(R.id.p0625); p0626 = findViewById(R.id.p0626); p0627 = findViewById(R.id.p0627); p0628 = findViewById(R.id.p0628); p0629 = findViewById(R.id.p0629);
        p0700 = findViewById(R.id.p0700); p0701 = findViewById(R.id.p0701); p0702 = findViewById(R.id.p0702); p0703 = findViewById(R.id.p0703); p0704 = findViewById(R.id.p0704); p0705 = findViewById(R.id.p0705); p0706 = findViewById(R.id.p0706); p0707 = findViewById(R.id.p0707); p0708 = findViewById(R.id.p0708); p0709 = findViewById(R.id.p0709); p0710 = findViewById(R.id.p0710); p0711 = findViewById(R.id.p0711); p0712 = findViewById(R.id.p0712); p0713 = findViewById(R.id.p0713); p0714 = findViewById(R.id.p0714); p0715 = findViewById(R.id.p0715); p0716 = findViewById(R.id.p0716); p0717 = findViewById(R.id.p0717); p0718 = findViewById(R.id.p0718); p0719 = findViewById(R.id.p0719); p0720 = findViewById(R.id.p0720); p0721 = findViewById(R.id.p0721); p0722 = findViewById(R.id.p0722); p0723 = findViewById(R.id.p0723); p0724 = findViewById(R.id.p0724); p0725 = findViewById(R.id.p0725); p0726 = findViewById(R.id.p0726); p0727 = findViewById(R.id.p0727); p0728 = findViewById(R.id.p0728); p0729 = findViewById(R.id.p0729);
        p0800 = findViewById(R.id.p0800); p0801 = findViewById(R.id.p0801); p0802 = findViewById(R.id.p0802); p0803 = findViewById(R.id.p0803); p0804 = findViewById(R.id.p0804); p0805 = findViewById(R.id.p0805); p0806 = findViewById(R.id.p0806); p0807 = findViewById(R.id.p0807); p0808 = findViewById(R.id.p0808); p0809 = findViewById(R.id.p0809); p0810 = findViewById(R.id.p0810); p0811 = findViewById(R.id.p0811); p0812 = findViewById(R.id.p0812); p0813 = findViewById(R.id.p0813); p0814 = findViewById(R.id.p0814); p0815 = findViewById(R.id.p0815); p0816 = findViewById(R.id.p0816); p0817 = findViewById(R.id.p0817); p0818 = findViewById(R.id.p0818); p0819 = findViewById(R.id.p0819); p0820 = findViewById(R.id.p0820); p0821 = findViewById(R.id.p0821); p0822 = findViewById(R.id.p0822); p0823 = findViewById(R.id.p0823); p0824 = findViewById(R.id.p0824); p0825 = findViewById(R.id.p0825); p0826 = findViewById(R.id.p0826); p0827 = findViewById(R.id.p0827); p0828 = findViewById(R.id.p0828); p0829 = findViewById(R.id.p0829);
        p0900 = findViewById(R.id.p0900); p0901 = findViewById(R.id.p0901); p0902 = findViewById(R.id.p0902); p0903 = findViewById(R.id.p0903); p0904 = findViewById(R.id.p0904); p0905 = findViewById(R.id.p0905); p0906 = findViewById(R.id.p0906); p0907 = findViewById(R.id.p0907); p0908 = findViewById(R.id.p0908); p0909 = findViewById(R.id.p0909); p0910 = findViewById(R.id.p0910); p0911 = findViewById(R.id.p0911); p0912 = findViewById(R.id.p0912); p0913 = findViewById(R.id.p0913); p0914 = findViewById(R.id.p0914); p0915 = findViewById(R.id.p0915); p0916 = findViewById(R.id.p0916); p0917 = findViewById(R.id.p0917); p0918 = findViewById(R.id.p0918); p0919 = findViewById(R.id.p0919); p0920 = findViewById(R.id.p0920); p0921 = findViewById(R.id.p0921); p0922 = findViewById(R.id.p0922); p0923 = findViewById(R.id.p0923); p0924 = findViewById(R.id.p0924); p0925 = findViewById(R.id.p0925); p0926 = findViewById(R.id.p0926); p0927 = findViewById(R.id.p0927); p0928 = findViewById(R.id.p0928); p0929 = findViewById(R.id.p0929);
        p1000 = findViewById(R.id.p1000); p1001 = findViewById(R.id.p1001); p1002 = findViewById(R.id.p1002); p1003 = findViewById(R.id.p1003); p1004 = findViewById(R.id.p1004); p1005 = findViewById(R.id.p1005); p1006 = findViewById(R.id.p1006); p1007 = findViewById(R.id.p1007); p1008 = findViewById(R.id.p1008); p1009 = findViewById(R.id.p1009); p1010 = findViewById(R.id.p1010); p1011 = findViewById(R.id.p1011); p1012 = findViewById(R.id.p1012); p1013 = findViewById(R.id.p1013); p1014 = findViewById(R.id.p1014); p1015 = findViewById(R.id.p1015); p1016 = findViewById(R.id.p1016); p1017 = findViewById(R.id.p1017); p1018 = findViewById(R.id.p1018); p1019 = findViewById(R.id.p1019); p1020 = findViewById(R.id.p1020); p1021 = findViewById(R.id.p1021); p1022 = findViewById(R.id.p1022); p1023 = findViewById(R.id.p1023); p1024 = findViewById(R.id.p1024); p1025 = findViewById(R.id.p1025); p1026 = findViewById(R.id.p1026); p1027 = findViewById(R.id.p1027); p1028 = findViewById(R.id.p1028); p1029 = findViewById(R.id.p1029);
        p1100 = findViewById(R.id.p1100); p1101 = findViewById(R.id.p1101); p1102 = findViewById(R.id.p1102); p1103 = findViewById(R.id.p1103); p1104 = findViewById(R.id.p1104); p1105 = findViewById(R.id.p1105); p1106 = findViewById(R.id.p1106); p1107 = findViewById(R.id.p1107); p1108 = findViewById(R.id.p1108); p1109 = findViewById(R.id.p1109); p1110 = findViewById(R.id.p1110); p1111 = findViewById(R.id.p1111); p1112 = findViewById(R.id.p1112); p1113 = findViewById(R.id.p1113); p1114 = findViewById(R.id.p1114); p1115 = findViewById(R.id.p1115); p1116 = findViewById(R.id.p1116); p1117 = findViewById(R.id.p1117); p1118 = findViewById(R.id.p1118); p1119 = findViewById(R.id.p1119); p1120 = findViewById(R.id.p1120); p1121 = findViewById(R.id.p1121); p1122 = findViewById(R.id.p1122); p1123 = findViewById(R.id.p1123); p1124 = findViewById(R.id.p1124); p1125 = findViewById(R.id.p1125); p1126 = findViewById(R.id.p1126); p1127 = findViewById(R.id.p1127); p1128 = findViewById(R.id.p1128); p1129 = findViewById(R.id.p1129);
        p1200 = findViewById(R.id.p1200); p1201 = findViewById(R.id.p1201); p1202 = findViewById(R.id.p1202); p1203 = findViewById(R.id.p1203); p1204 = findViewById(R.id.p1204); p1205 = findViewById(R.id.p1205); p1206 = findViewById(R.id.p1206); p1207 = findViewById(R.id.p1207); p1208 = findViewById(R.id.p1208); p1209 = findViewById(R.id.p1209); p1210 = findViewById(R.id.p1210); p1211 = findViewById(R.id.p1211); p1212 = findViewById(R.id.p1212); p1213 = findViewById(R.id.p1213); p1214 = findViewById(R.id.p1214); p1215 = findViewById(R.id.p1215); p1216 = findViewById(R.id.p1216); p1217 = findViewById(R.id.p1217); p1218 = findViewById(R.id.p1218); p1219 = findViewById(R.id.p1219); p1220 = findViewById(R.id.p1220); p1221 = findViewById(R.id.p1221); p1222 = findViewById(R.id.p1222); p1223 = findViewById(R.id.p1223); p1224 = findViewById(R.id.p1224); p1225 = findViewById(R.id.p1225); p1226 = findViewById(R.id.p1226); p1227 = findViewById(R.id.p1227); p1228 = findViewById(R.id.p1228); p1229 = findViewById(R.id.p1229);
        p1300 = findViewById(R.id.p1300); p1301 = findViewById(R.id.p1301); p1302 = findViewById(R.id.p1302); p1303 = findViewById(R.id.p1303); p1304 = findViewById(R.id.p1304); p1305 = findViewById(R.id.p1305); p1306 = findViewById(R.id.p1306); p1307 = findViewById(R.id.p1307); p1308 = findViewById(R.id.p1308); p1309 = findViewById(R.id.p1309); p1310 = findViewById(R.id.p1310); p1311 = findViewById(R.id.p1311); p1312 = findViewById(R.id.p1312); p1313 = findViewById(R.id.p1313); p1314 = findViewById(R.id.p1314); p1315 = findViewById(R.id.p1315); p1316 = findViewById(R.id.p1316); p1317 = findViewById(R.id.p1317); p1318 = findViewById(R.id.p1318); p1319 = findViewById(R.id.p1319); p1320 = findViewById(R.id.p1320); p1321 = findViewById(R.id.p1321); p1322 = findViewById(R.id.p1322); p1323 = findViewById(R.id.p1323); p1324 = findViewById(R.id.p1324); p1325 = findViewById(R.id.p1325); p1326 = findViewById(R.id.p1326); p1327 = findViewById(R.id.p1327); p1328 = findViewById(R.id.p1328); p1329 = findViewById(R.id.p1329);
        p1400 = findViewById(R.id.p1400); p1401 = findViewById(R.id.p1401); p1402 = findViewById(R.id.p1402); p1403 = findViewById(R.id.p1403); p1404 = findViewById(R.id.p1404); p1405 = findViewById(R.id.p1405); p1406 = findViewById(R.id.p1406); p1407 = findViewById(R.id.p1407); p1408 = findViewById(R.id.p1408); p1409 = findViewById(R.id.p1409); p1410 = findViewById(R.id.p1410); p1411 = findViewById(R.id.p1411); p1412 = findViewById(R.id.p1412); p1413 = findViewById(R.id.p1413); p1414 = findViewById(R.id.p1414); p1415 = findViewById(R.id.p1415); p1416 = findViewById(R.id.p1416); p1417 = findViewById(R.id.p1417); p1418 = findViewById(R.id.p1418); p1419 = findViewById(R.id.p1419); p1420 = findViewById(R.id.p1420); p1421 = findViewById(R.id.p1421); p1422 = findViewById(R.id.p1422); p1423 = findViewById(R.id.p1423); p1424 = findViewById(R.id.p1424); p1425 = findViewById(R.id.p1425); p1426 = findViewById(R.id.p1426); p1427 = findViewById(R.id.p1427); p1428 = findViewById(R.id.p1428); p1429 = findViewById(R.id.p1429);
        p1500 = findViewById(R.id.p1500); p1501 = findViewById(R.id.p1501); p1502 = findViewById(R.id.p1502); p1503 = findViewById(R.id.p1503); p1504 = findViewById(R.id.p1504); p1505 = findViewById(R.id.p1505); p1506 = findViewById(R.id.p1506); p1507 = findViewById(R.id.p1507); p1508 = findViewById(R.id.p1508); p1509 = findViewById(R.id.p1509); p1510 = findViewById(R.id.p1510); p1511 = findViewById(R.id.p1511); p1512 = findViewById(R.id.p1512); p1513 = findViewById(R.id.p1513); p1514 = findViewById(R.id.p1514); p1515 = findViewById(R.id.p1515); p1516 = findViewById(R.id.p1516); p1517 = findViewById(R.id.p1517); p1518 = findViewById(R.id.p1518); p1519 = findViewById(R.id.p1519); p1520 = findViewById(R.id.p1520); p1521 = findViewById(R.id.p1521); p1522 = findViewById(R.id.p1522); p1523 = findViewById(R.id.p1523); p1524 = findViewById(R.id.p1524); p1525 = findViewById(R.id.p1525); p1526 = findViewById(R.id.p1526); p1527 = findViewById(R.id.p1527); p1528 = findViewById(R.id.p1528); p1529 = findViewById(R.id.p1529);
        p1600 = findViewById(R.id.p1600); p1601 = findViewById(R.id.p1601); p1602 = findViewById(R.id.p1602); p1603 = findViewById(R.id.p1603); p1604 = findViewById(R.id.p1604); p1605 = findViewById(R.id.p1605); p1606 = findViewById(R.id.p1606); p1607 = findViewById(R.id.p1607); p1608 = findViewById(R.id.p1608); p1609 = findViewById(R.id.p1609); p1610 = findViewById(R.id.p1610); p1611 = findViewById(R.id.p1611); p1612 = findViewById(R.id.p1612); p1613 = findViewById(R.id.p1613); p1614 = findViewById(R.id.p1614); p1615 = findViewById(R.id.p1615); p1616 = findViewById(R.id.p1616); p1617 = findViewById(R.id.p1617); p1618 = findViewById(R.id.p1618); p1619 = findViewById(R.id.p1619); p1620 = findViewById(R.id.p1620); p1621 = findViewById(R.id.p1621); p1622 = findViewById(R.id.p1622); p1623 = findViewById(R.id.p1623); p1624 = findViewById(R.id.p1624); p1625 = findViewById(R.id.p1625); p1626 = findViewById(R.id.p1626); p1627 = findViewById(R.id.p1627); p1628 = findViewById(R.id.p1628); p1629 = findViewById(R.id.p1629);
        p1700 = findViewById(R.id.p1700); p1701 = findViewById(R.id.p1701); p1702 = findViewById(R.id.p1702); p1703 = findViewById(R.id.p1703); p1704 = findViewById(R.id.p1704); p1705 = findViewById(R.id.p1705); p1706 = findViewById(R.id.p1706); p1707 = findViewById(R.id.p1707); p1708 = findViewById(R.id.p1708); p1709 = findViewById(R.id.p1709); p1710 = findViewById(R.id.p1710); p1711 = findViewById(R.id.p1711); p1712 = findViewById(R.id.p1712); p1713 = findViewById(R.id.p1713); p1714 = findViewById(R.id.p1714); p1715 = findViewById(R.id.p1715); p1716 = findViewById(R.id.p1716); p1717 = findViewById(R.id.p1717); p1718 = findViewById(R.id.p1718); p1719 = findViewById(R.id.p1719); p1720 = findViewById(R.id.p1720); p1721 = findViewById(R.id.p1721); p1722 = findViewById(R.id.p1722); p1723 = findViewById(R.id.p1723); p1724 = findViewById(R.id.p1724); p1725 = findViewById(R.id.p1725); p1726 = findViewById(R.id.p1726); p1727 = findViewById(R.id.p1727); p1728 = findViewById(R.id.p1728); p1729 = findViewById(R.id.p1729);
        p1800 = findViewById(R.id.p1800); p1801 = findViewById(R.id.p1801); p1802 = findViewById(R.id.p1802); p1803 = findViewById(R.id.p1803); p1804 = findViewById(R.id.p1804); p1805 = findViewById(R.id.p1805); p1806 = findViewById(R.id.p1806); p1807 = findViewById(R.id.p1807); p1808 = findViewById(R.id.p1808); p1809 = findViewById(R.id.p1809); p1810 = findViewById(R.id.p1810); p1811 = findViewById(R.id.p1811); p1812 = findViewById(R.id.p1812); p1813 = findViewById(R.id.p1813); p1814 = findViewById(R.id.p1814); p1815 = findViewById(R.id.p1815); p1816 = findViewById(R.id.p1816); p1817 = findViewById(R.id.p1817); p1818 = findViewById(R.id.p1818); p1819 = findViewById(R.id.p1819); p1820 = findViewById(R.id.p1820); p1821 = findViewById(R.id.p1821); p1822 = findViewById(R.id.p1822); p1823 = findViewById(R.id.p1823); p1824 = findViewById(R.id.p1824); p1825 = findViewById(R.id.p1825); p1826 = findViewById(R.id.p1826); p1827 = findViewById(R.id.p1827); p1828 = findViewById(R.id.p1828); p1829 = findViewById(R.id.p1829);
        p1900 = findViewById(R.id.p1900); p1901 = findViewById(R.id.p1901); p1902 = findViewById(R.id.p1902); p1903 = findViewById(R.id.p1903); p1904 = findViewById(R.id.p1904); p1905 = findViewById(R.id.p1905); p1906 = findViewById(R.id.p1906); p1907 = findViewById(R.id.p1907); p1908 = findViewById(R.id.p1908); p1909 = findViewById(R.id.p1909); p1910 = findViewById(R.id.p1910); p1911 = findViewById(R.id.p1911); p1912 = findViewById(R.id.p1912); p1913 = findViewById(R.id.p1913); p1914 = findViewById(R.id.p1914); p1915 = findViewById(R.id.p1915); p1916 = findViewById(R.id.p1916); p1917 = findViewById(R.id.p1917); p1918 = findViewById(R.id.p1918); p1919 = findViewById(R.id.p1919); p1920 = findViewById(R.id.p1920); p1921 = findViewById(R.id.p1921); p1922 = findViewById(R.id.p1922); p1923 = findViewById(R.id.p1923); p1924 = findViewById(R.id.p1924); p1925 = findViewById(R.id.p1925); p1926 = findViewById(R.id.p1926); p1927 = findViewById(R.id.p1927); p1928 = findViewById(R.id.p1928); p1929 = findViewById(R.id.p1929);

        //listing the TextViews in order from top to bottom and left to right
        board = new TextView[][]{ {p0000, p0001, p0002, p0003, p0004, p0005, p0006, p0007, p0008, p0009, p0010, p0011, p0012, p0013, p0014, p0015, p0016, p0017, p0018, p0019, p0020, p0021, p0022, p0023, p0024, p0025, p0026, p0027, p0028, p0029},
                {p0100, p0101, p0102, p0103, p0104, p0105, p0106, p0107, p0108, p0109, p0110, p0111, p0112, p0113, p0114, p0115, p0116, p0117, p0118, p0119, p0120, p0121, p0122, p0123, p0124, p0125, p0126, p0127, p0128, p0129},
                {p0200, p0201, p0202, p0203, p0204, p0205, p0206, p0207, p0208, p0209, p0210, p0211, p0212, p0213, p0214, p0215, p0216, p0217, p0218, p0219, p0220, p0221, p0222, p0223, p0224, p0225, p0226, p0227, p0228, p0229},
                {p0300, p0301, p0302, p0303, p0304, p0305, p0306, p0307, p0308, p0309, p0310, p0311, p0312, p0313, p0314, p0315, p0316, p0317, p0318, p0319, p0320, p0321, p0322, p0323, p0324, p0325, p0326, p0327, p0328, p0329},
                {p0400, p0401, p0402, p0403, p0404, p0405, p0406, p0407, p0408, p0409, p0410, p0411, p0412, p0413, p0414, p0415, p0416, p0417, p0418, p0419, p0420, p0421, p0422, p0423, p0424, p0425, p0426, p0427, p0428, p0429},
                {p0500, p0501, p0502, p0503, p0504, p0505, p0506, p0507, p0508, p0509, p0510, p0511, p0512, p0513, p0514, p0515, p0516, p0517, p0518, p0519, p0520, p0521, p0522, p0523, p0524, p0525, p0526, p0527, p0528, p0529},
                {p0600, p0601, p0602, p0603, p0604, p0605, p0606, p0607, p0608, p0609, p0610, p0611, p0612, p0613, p0614, p0615, p0616, p0617, p0618, p0619, p0620, p0621, p0622, p0623, p0624, p0625, p0626, p0627, p0628, p0629},
                {p0700, p0701, p0702, p0703, p0704, p0705, p0706, p0707, p0708, p0709, p0710, p0711, p0712, p0713, p0714, p0715, p0716, p0717, p0718, p0719, p0720, p0721, p0722, p0723, p0724, p0725, p0726, p0727, p0728, p0729},
                {p0800, p0801, p0802, p0803, p0804, p0805, p0806, p0807, p0808, p0809, p0810, p0811, p0812, p0813, p0814, p0815, p0816, p0817, p0818, p0819, p0820, p0821, p0822, p0823, p0824, p0825, p0826, p0827, p0828, p0829},
                {p0900, p0901, p0902, p0903, p0904, p0905, p0906, p0907, p0908, p0909, p0910, p0911, p0912, p0913, p0914, p0915, p0916, p0917, p0918, p0919, p0920, p0921, p0922, p0923, p0924, p0925, p0926, p0927, p0928, p0929},
                {p1000, p1001, p1002, p1003, p1004, p1005, p1006, p1007, p1008, p1009, p1010, p1011, p1012, p1013, p1014, p1015, p1016, p1017, p1018, p1019, p1020, p1021, p1022, p1023, p1024, p1025, p1026, p1027, p1028, p1029},
                {p1100, p1101, p1102, p1103, p1104, p1105, p1106, p1107, p1108, p1109, p1110, p1111, p1112, p1113, p1114, p1115, p1116, p1117, p1118, p1119, p1120, p1121, p1122, p1123, p1124, p1125, p1126, p1127, p1128, p1129},
                {p1200, p1201, p1202, p1203, p1204, p1205, p1206, p1207, p1208, p1209, p1210, p1211, p1212, p1213, p1214, p1215, p1216, p1217, p1218, p1219, p1220, p1221, p1222, p1223, p1224, p1225, p1226, p1227, p1228, p1229},
                {p1300, p1301, p1302, p1303, p1304, p1305, p1306, p1307, p1308, p1309, p1310, p1311, p1312, p1313, p1314, p1315, p1316, p1317, p1318, p1319, p1320, p1321, p1322, p1323, p1324, p1325, p1326, p1327, p1328, p1329},
                {p1400, p1401, p1402, p1403, p1404, p1405, p1406, p1407, p1408, p1409, p1410, p1411, p1412, p1413, p1414, p1415, p1416, p1417, p1418, p1419, p1420, p1421, p1422, p1423, p1424, p1425, p1426, p1427, p1428, p1429},
                {p1500, p1501, p1502, p1503, p1504, p1505, p1506, p1507, p1508, p1509, p1510, p1511, p1512, p1513, p1514, p1515, p1516, p1517, p1518, p1519, p1520, p1521, p1522, p1523, p1524, p1525, p1526, p1527, p1528, p1529},
                {p1600, p1601, p1602, p1603, p1604, p1605, p1606, p1607, p1608, p1609, p1610, p1611, p1612, p1613, p1614, p1615, p1616, p1617, p1618, p1619, p1620, p1621, p1622, p1623, p1624, p1625, p1626, p1627, p1628, p1629},
                {p1700, p1701, p1702, p1703, p1704, p1705, p1706, p1707, p1708, p1709, p1710, p1711, p1712, p1713, p1714, p1715, p1716, p1717, p1718, p1719, p1720, p1721, p1722, p1723, p1724, p1725, p1726, p1727, p1728, p1729},
                {p1800, p1801, p1802, p1803, p1804, p1805, p1806, p1807, p1808, p1809, p1810, p1811, p1812, p1813, p1814, p1815, p1816, p1817, p1818, p1819, p1820, p1821, p1822, p1823, p1824, p1825, p1826, p1827, p1828, p1829},
                {p1900, p1901, p1902, p1903, p1904, p1905, p1906, p1907, p1908, p1909, p1910, p1911, p1912, p1913, p1914, p1915, p1916, p1917, p1918, p1919, p1920, p1921, p1922, p1923, p1924, p1925, p1926, p1927, p1928, p1929}};

        // The initial snake is eight tiles on row 16, columns 5 to 12, added tail first. This
        // makes the head agree with headX 12 and headY 16, and the first move goes right, since
        // direction starts at 0.
        snake.add(p1605); snake.add(p1606); snake.add(p1607); snake.add(p1608); snake.add(p1609); snake.add(p1610); snake.add(p1611); snake.add(p1612);
        // Every tile except the eight snake tiles starts free: 600 tiles minus 8 gives 592
        // entries.
        food.add(p0000); food.add(p0001); food.add(p0002); food.add(p0003); food.add(p0004); food.add(p0005); food.add(p0006); food.add(p0007); food.add(p0008); food.add(p0009); food.add(p0010); food.add(p0011); food.add(p0012); food.add(p0013); food.add(p0014); food.add(p0015); food.add(p0016); food.add(p0017); food.add(p0018); food.add(p0019); food.add(p0020); food.add(p0021); food.add(p0022); food.add(p0023); food.add(p0024); food.add(p0025); food.add(p0026); food.add(p0027); food.add(p0028); food.add(p0029);
        food.add(p0100); food.add(p0101); food.add(p0102); food.add(p0103); food.add(p0104); food.add(p0105); food.add(p0106); food.add(p0107); food.add(p0108); food.add(p0109); food.add(p0110); food.add(p0111); food.add(p0112); food.add(p0113); food.add(p0114); food.add(p0115); food.add(p0116); food.add(p0117); food.add(p0118); food.add(p0119); food.add(p0120); food.add(p0121); food.add(p0122); food.add(p0123); food.add(p0124); food.add(p0125); food.add(p0126); food.add(p0127); food.add(p0128); food.add(p0129);
        food.add(p0200); food.add(p0201); food.add(p0202); food.add(p0203); food.add(p0204); food.add(p0205); food.add(p0206); food.add(p0207); food.add(p0208); food.add(p0209); food.add(p0210); food.add(p0211); food.add(p0212); food.add(p0213); food.add(p0214); food.add(p0215); food.add(p0216); food.add(p0217); food.add(p0218); food.add(p0219); food.add(p0220); food.add(p0221); food.add(p0222); food.add(p0223); food.add(p0224); food.add(p0225); food.add(p0226); food.add(p0227); food.add(p0228); food.add(p0229);
        food.add(p0300); food.add(p0301); food.add(p0302); food.add(p0303); food.add(p0304); food.add(p0305); food.add(p0306); food.add(p0307); food.add(p0308); food.add(p0309); food.add(p0310); food.add(p0311); food.add(p0312); food.add(p0313); food.add(p0314); food.add(p0315); food.add(p0316); food.add(p0317); food.add(p0318); food.add(p0319); food.add(p0320); food.add(p0321); food.add(p0322); food.add(p0323); food.add(p0324); food.add(p0325); food.add(p0326); food.add(p0327); food.add(p0328); food.add(p0329);
        food.add(p0400); food.add(p0401); food.add(p0402); food.add(p0403); food.add(p0404); food.add(p0405); food.add(p0406); food.add(p0407); food.add(p0408); food.add(p0409); food.add(p0410); food.add(p0411); food.add(p0412); food.add(p0413); food.add(p0414); food.add(p0415); food.add(p0416); food.add(p0417); food.add(p0418); food.add(p0419); food.add(p0420); food.add(p0421); food.add(p0422); food.add(p0423); food.add(p0424); food.add(p0425); food.add(p0426); food.add(p0427); food.add(p0428); food.add(p0429);
        food.add(p0500); food.add(p0501); food.add(p0502); food.add(p0503); food.add(p0504); food.add(p0505); food.add(p0506); food.add(p0507); food.add(p0508); food.add(p0509); food.add(p0510); food.add(p0511); food.add(p0512); food.add(p0513); food.add(p0514); food.add(p0515); food.add(p0516); food.add(p0517); food.add(p0518); food.add(p0519); food.add(p0520); food.add(p0521); food.add(p0522); food.add(p0523); food.add(p0524); food.add(p0525); food.add(p0526); food.add(p0527); food.add(p0528); food.add(p0529);
        food.add(p0600); food.add(p0601); food.add(p0602); food.add(p0603); food.add(p0604); food.add(p0605); food.add(p0606); food.add(p0607); food.add(p0608); food.add(p0609); food.add(p0610); food.add(p0611); food.add(p0612); food.add(p0613); food.add(p0614); food.add(p0615); food.add(p0616); food.add(p0617); food.add(p0618); food.add(p0619); food.add(p0620); food.add(p0621); food.add(p0622); food.add(p0623); food.add(p0624); food.add(p0625); food.add(p0626); food.add(p0627); food.add(p0628); food.add(p0629);
        food.add(p0700); food.add(p0701); food.add(p0702); food.add(p0703); food.add(p0704); food.add(p0705); food.add(p0706); food.add(p0707); food.add(p0708); food.add(p0709); food.add(p0710); food.add(p0711); food.add(p0712); food.add(p0713); food.add(p0714); food.add(p0715); food.add(p0716); food.add(p0717); food.add(p0718); food.add(p0719); food.add(p0720); food.add(p0721); food.add(p0722); food.add(p0723); food.add(p0724); food.add(p0725); food.add(p0726); food.add(p0727); food.add(p0728); food.add(p0729);
        food.add(p0800); food.add(p0801); food.add(p0802); food.add(p0803); food.add(p0804); food.add(p0805); food.add(p0806); food.add(p0807); food.add(p0808); food.add(p0809); food.add(p0810); food.add(p0811); food.add(p0812); food.add(p0813); food.add(p0814); food.add(p0815); food.add(p0816); food.add(p0817); food.add(p0818); food.add(p0819); food.add(p0820); food.add(p0821); food.add(p0822); food.add(p0823); food.add(p0824); food.add(p0825); food.add(p0826); food.add(p0827); food.add(p0828); food.add(p0829);
        food.add(p0900); food.add(p0901); food.add(p0902); food.add(p0903); food.add(p0904); food.add(p0905); food.add(p0906); food.add(p0907); food.add(p0908); food.add(p0909); food.add(p0910); food.add(p0911); food.add(p0912); food.add(p0913); food.add(p0914); food.add(p0915); food.add(p0916); food.add(p0917); food.add(p0918); food.add(p0919); food.add(p0920); food.add(p0921); food.add(p0922); food.add(p0923); food.add(p0924); food.add(p0925); food.add(p0926); food.add(p0927); food.add(p0928); food.add(p0929);
        food.add(p1000); food.add(p1001); food.add(p1002); food.add(p1003); food.add(p1004); food.add(p1005); food.add(p1006); food.add(p1007); food.add(p1008); food.add(p1009); food.add(p1010); food.add(p1011); food.add(p1012); food.add(p1013); food.add(p1014); food.add(p1015); food.add(p1016); food.add(p1017); food.add(p1018); food.add(p1019); food.add(p1020); food.add(p1021); food.add(p1022); food.add(p1023); food.add(p1024); food.add(p1025); food.add(p1026); food.add(p1027); food.add(p1028); food.add(p1029);
        food.add(p1100); food.add(p1101); food.add(p1102); food.add(p1103); food.add(p1104); food.add(p1105); food.add(p1106); food.add(p1107); food.add(p1108); food.add(p1109); food.add(p1110); food.add(p1111); food.add(p1112); food.add(p1113); food.add(p1114); food.add(p1115); food.add(p1116); food.add(p1117); food.add(p1118); food.add(p1119); food.add(p1120); food.add(p1121); food.add(p1122); food.add(p1123); food.add(p1124); food.add(p1125); food.add(p1126); food.add(p1127); food.add(p1128); food.add(p1129);
        food.add(p1200); food.add(p1201); food.add(p1202); food.add(p1203); food.add(p1204); food.add(p1205); food.add(p1206); food.add(p1207); food.add(p1208); food.add(p1209); food.add(p1210); food.add(p1211); food.add(p1212); food.add(p1213); food.add(p1214); food.add(p1215); food.add(p1216); food.add(p1217); food.add(p1218); food.add(p1219); food.add(p1220); food.add(p1221); food.add(p1222); food.add(p1223); food.add(p1224); food.add(p1225); food.add(p1226); food.add(p1227); food.add(p1228); food.add(p1229);
        food.add(p1300); food.add(p1301); food.add(p1302); food.add(p1303); food.add(p1304); food.add(p1305); food.add(p1306); food.add(p1307); food.add(p1308); food.add(p1309); food.add(p1310); food.add(p1311); food.add(p1312); food.add(p1313); food.add(p1314); food.add(p1315); food.add(p1316); food.add(p1317); food.add(p1318); food.add(p1319); food.add(p1320); food.add(p1321); food.add(p1322); food.add(p1323); food.add(p1324); food.add(p1325); food.add(p1326); food.add(p1327); food.add(p1328); food.add(p1329);
        food.add(p1400); food.add(p1401); food.add(p1402); food.add(p1403); food.add(p1404); food.add(p1405); food.add(p1406); food.add(p1407); food.add(p1408); food.add(p1409); food.add(p1410); food.add(p1411); food.add(p1412); food.add(p1413); food.add(p1414); food.add(p1415); food.add(p1416); food.add(p1417); food.add(p1418); food.add(p1419); food.add(p1420); food.add(p1421); food.add(p1422); food.add(p1423); food.add(p1424); food.add(p1425); food.add(p1426); food.add(p1427); food.add(p1428); food.add(p1429);
        food.add(p1500); food.add(p1501); food.add(p1502); food.add(p1503); food.add(p1504); food.add(p1505); food.add(p1506); food.add(p1507); food.add(p1508); food.add(p1509); food.add(p1510); food.add(p1511); food.add(p1512); food.add(p1513); food.add(p1514); food.add(p1515); food.add(p1516); food.add(p1517); food.add(p1518); food.add(p1519); food.add(p1520); food.add(p1521); food.add(p1522); food.add(p1523); food.add(p1524); food.add(p1525); food.add(p1526); food.add(p1527); food.add(p1528); food.add(p1529);
        // Row 16 skips columns 5 to 12, the tiles already taken by the snake, so the free list and
        // the snake never share a tile.
        food.add(p1600); food.add(p1601); food.add(p1602); food.add(p1603); food.add(p1604);                                                                                                                                                                                                                                                                           food.add(p1613); food.add(p1614); food.add(p1615); food.add(p1616); food.add(p1617); food.add(p1618); food.add(p1619); food.add(p1620); food.add(p1621); food.add(p1622); food.add(p1623); food.add(p1624); food.add(p1625); food.add(p1626); food.add(p1627); food.add(p1628); food.add(p1629);
        food.add(p1700); food.add(p1701); food.add(p1702); food.add(p1703); food.add(p1704); food.add(p1705); food.add(p1706); food.add(p1707); food.add(p1708); food.add(p1709); food.add(p1710); food.add(p1711); food.add(p1712); food.add(p1713); food.add(p1714); food.add(p1715); food.add(p1716); food.add(p1717); food.add(p1718); food.add(p1719); food.add(p1720); food.add(p1721); food.add(p1722); food.add(p1723); food.add(p1724); food.add(p1725); food.add(p1726); food.add(p1727); food.add(p1728); food.add(p1729);
        food.add(p1800); food.add(p1801); food.add(p1802); food.add(p1803); food.add(p1804); food.add(p1805); food.add(p1806); food.add(p1807); food.add(p1808); food.add(p1809); food.add(p1810); food.add(p1811); food.add(p1812); food.add(p1813); food.add(p1814); food.add(p1815); food.add(p1816); food.add(p1817); food.add(p1818); food.add(p1819); food.add(p1820); food.add(p1821); food.add(p1822); food.add(p1823); food.add(p1824); food.add(p1825); food.add(p1826); food.add(p1827); food.add(p1828); food.add(p1829);
        food.add(p1900); food.add(p1901); food.add(p1902); food.add(p1903); food.add(p1904); food.add(p1905); food.add(p1906); food.add(p1907); food.add(p1908); food.add(p1909); food.add(p1910); food.add(p1911); food.add(p1912); food.add(p1913); food.add(p1914); food.add(p1915); food.add(p1916); food.add(p1917); food.add(p1918); food.add(p1919); food.add(p1920); food.add(p1921); food.add(p1922); food.add(p1923); food.add(p1924); food.add(p1925); food.add(p1926); food.add(p1927); food.add(p1928); food.add(p1929);

        // The countdown starts before the ad is set up. The first game tick is about six seconds
        // away, and the ad is only shown after the bonus tile is eaten.
        startGame();
        // One ad object per game, loaded once below. A single load is enough because videoPlayed
        // limits the offer to one per game.
        rewardedVideoAd = new RewardedVideoAd(this, "YOUR_PLACEMENT_ID");
        // Only the completion and close callbacks act on the game; the other callbacks do nothing.
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded video ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded video ad impression
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Raises the multiplier countdown to 90. The timer itself is started from
                // onRewardedVideoClosed.
                giveReward();
            }

            @Override
            public void onRewardedVideoClosed() {

                // Closing starts the double-score timer whether or not the video was watched to
                // the end. pauseBool is still true from checkForBonusVid, so play resumes only on
                // an arrow press, which is what the toast asks for.
                Toast.makeText(context, "Touch the control frame to resume the game.", Toast.LENGTH_SHORT).show();

                gameMltply();
            }
        };

        rewardedVideoAd.setAdListener(rewardedVideoAdListener);

        // Loaded once at creation. If this load has not finished or has failed, isAdLoaded in
        // playRewVid reports false and the dialog's fallback path runs.
        rewardedVideoAd.loadAd();

    }


    /**
     * Shows the rewarded video only when the ad object exists and has finished loading, and
     * returns whether it was shown. After onDestroy the field is null, so this returns false.
     */
    public boolean playRewVid(){

        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
                rewardedVideoAd.show();
                return true;
        }else{
            return false;
        }
    }

    public void giveReward(){

        // Assigned rather than added: the count becomes 90 in place of the usual 60, giving the 30
        // extra seconds named in the dialog at one tick per mltplyDelay of 1000 ms.
        mltplycntdown = 90;

    }

    /**
     * Asks whether to watch a video for extra double time. Every button path ends with gameMltply
     * being started, either directly or through onRewardedVideoClosed after a shown video.
     * pauseBool stays true throughout, so the snake waits for an arrow press.
     */
    public void alertRewVid(){

        // The dialog is built and shown in one chain. setCancelable is then applied to the
        // AlertDialog that show() returns.
        AlertDialog alertdialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("Extra Double-Time")
                .setMessage("Do you want to extend the double-time by\n30 seconds for watching an ad video?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int polarity) {

                        // When no ad is loaded, a toast shows and the usual double time starts.
                        // pauseBool stays true until an arrow press.
                        if(!playRewVid()){
                            Toast.makeText(context, "Sorry, we cannot load the video ad,\nplease check your internet connection.\nTouch the control frame to resume the game.", Toast.LENGTH_LONG).show();
                            gameMltply();
                        }

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int polarity) {

                        // Declining starts the usual 60-second double time. pauseBool is still
                        // true, so the toast asks for a touch to resume.
                        Toast.makeText(context, "Touch the control frame to resume the game.", Toast.LENGTH_SHORT).show();
                        gameMltply();

                    }
                }).show();
        // Neither back nor tapping outside dismisses the dialog. A dismissal that way would run
        // neither button handler, so gameMltply would not start.
        alertdialog.setCancelable(false);
    }

    /**
     * Reports whether the ad-allowance preference permits a video for this player. When logged in,
     * the key carries the Firebase uid as a suffix; for guests it is used bare. A missing key
     * defaults to TRUE, and any stored string other than true in some letter case gives false.
     */
    public boolean checkRewVid(){ //Check if user can use a rewarded video

        boolean check = true;
        if(loggedIn){ //If the logged-in user can play a rewarded video

            check = Boolean.parseBoolean(sharedPreferences.getString("rewVidAdSNAKE"+mAuth.getUid(), "TRUE"));

        }else{ //If a guest can play a rewarded video

            check = Boolean.parseBoolean(sharedPreferences.getString("rewVidAdSNAKE", "TRUE"));

        }

        return check;

    }

    /**
     * Runs when the head reaches the bonus tile, with pauseBool already set by moveSnake. The
     * first time a video is allowed, it keeps the game paused and shows the offer; in every other
     * case it unpauses and starts the usual double time at once.
     */
    public void checkForBonusVid(){

        // The eaten bonus tile is used up, so later passes and the expiry branch leave its cell alone.
        bonusFoodAcv = false;
        bonusFoodY = -1;
        bonusFoodX = -1;
        // videoPlayed is set before the dialog appears, so the offer cannot be shown a second time
        // in this game.
        if(checkRewVid() && !videoPlayed) {
            pauseBool = true;
            videoPlayed = true;
            alertRewVid();
        }else{
            // Clears the pause moveSnake set just before this call, so the game does not stop when
            // no offer is made.
            pauseBool = false;
            gameMltply();
        }

    }

    /**
     * Shows a countdown in cntdwn and then starts play. Trace: the ticks at 1 s to 5 s show 5, 4,
     * 3, 2 and 1. The tick at 6 s finds startcntdown at 0, hides the text, starts the game loop
     * and places the first food.
     */
    public void startGame(){
        startHandler.postDelayed(startRunnable = new Runnable() {
            @Override
            public void run() {

                if(startcntdown>0){
                    // Reposts before updating, so the next digit appears one startDelay later. The
                    // else branch does not repost, which ends the countdown.
                    startHandler.postDelayed(startRunnable, startDelay);
                    cntdwn.setText(String.valueOf(startcntdown));
                    startcntdown--;
                } else {
                    cntdwn.setVisibility(View.INVISIBLE);
                    // runGame only schedules the first tick runDelay ms ahead, so makeFood on the
                    // next line places food before the snake first moves.
                    runGame();
                    makeFood();
                }

            }
        }, startDelay);
    }

    /**
     * Starts the game loop. Each tick reposts itself first, so a paused tick still schedules the
     * next one. Unpaused ticks handle levels and the bonus tile, then move the snake.
     */
    public void runGame(){
        // Drops any countdown tick still pending so it cannot fire again once play has begun.
        startHandler.removeCallbacks(startRunnable);
        runHandler.postDelayed(runRunnable = new Runnable() {
            @Override
            public void run() {
                // Reposted with the delay read now, so a speed change made on this tick applies
                // from the following one. The collision path in moveSnake removes this pending
                // copy and puts it back after the grace delay.
                runHandler.postDelayed(runRunnable, runDelay);
                // A paused tick does nothing else, so levels, speed and the bonus countdown all
                // hold still during a pause.
                if(!pauseBool) {
                    // Level and bonus bookkeeping stop once runDelay reaches 100 ms. Twenty steps
                    // of 10 take 300 down to 100, at level 21, and from then on the bonus
                    // countdown no longer ticks either.
                    if (runDelay > 100) {
                        // A level lasts levelstepmax ticks, about leveltime seconds at the current
                        // speed.
                        if (levelstep == levelstepmax) {
                            levelstep = 0;
                            runDelay = runDelay - 10;
                            levelcnt++;
                            level.setText("Level: " + String.valueOf(levelcnt));
                            // Recomputed for the new speed so each level still lasts about 15
                            // seconds. At 290 ms, round(15 / 0.29) = round(51.7) = 52 ticks.
                            levelstepmax = Math.round(leveltime / ((float) runDelay / 1000));
                            // Counts this tick as the first of the new level, so the next level-up
                            // comes levelstepmax ticks later.
                            levelstep++;

                            // The bonus spawns on the level-up where runDelay first equals the
                            // value chosen by bonusFoodTime. runDelay only falls, so each value is
                            // met once and the bonus appears at most once per game.
                            if(bonusFoodTime==1 && runDelay==230){

                                bonusFoodAcv = true;
                                // 87 ticks at 230 ms is about 20 seconds before expiry. The tick
                                // that finds 0 expires the tile, and level-up ticks do not count
                                // down, so the window runs slightly longer.
                                bonusFoodCntdwn = 87;

                                // bonusFoodAcv is set first. makeBonusFood then picks the tile
                                // from the free list and stores its position in bonusFoodX/Y.
                                makeBonusFood();

                            }else if(bonusFoodTime==2 && runDelay==220){

                                bonusFoodAcv = true;
                                // 91 ticks at 220 ms is also about 20 seconds, matching the
                                // 87-tick window at 230 ms.
                                bonusFoodCntdwn = 91;

                                makeBonusFood();

                            }else if(bonusFoodTime==3 && runDelay==210){

                                bonusFoodAcv = true;
                                bonusFoodCntdwn = 95;

                                makeBonusFood();

                            }

                        } else {
                            levelstep++;
                            // The bonus countdown runs only on ticks that are not level-ups, and
                            // only while the bonus is still on the board.
                            if(bonusFoodCntdwn>0 && bonusFoodAcv){

                                bonusFoodCntdwn--;

                            }else if(bonusFoodCntdwn==0 && bonusFoodAcv){

                                // Expiry: the tile is repainted as empty and returned to the free
                                // list, and the -1 coordinates keep the head from ever matching
                                // it. The countdown drops to -1, so neither countdown branch fires
                                // again.
                                bonusFoodAcv = false;
                                bonusFoodCntdwn--;
                                changeColor(bonusFood,0);
                                food.add(bonusFood);
                                bonusFoodY = -1;
                                bonusFoodX = -1;

                            }

                        }
                    }
                    // moveSnake still runs after runDelay has reached 100, so play goes on at the
                    // fastest speed.
                    moveSnake();
                }

            }
        }, runDelay);
    }

    /**
     * Starts the double-score timer. The first tick comes mltplyDelay ms after the call, so points
     * stay single for that first second. While the count is above 0, each tick sets the multiplier
     * to 2, colors the frame and reposts. The tick that finds 0 restores 1 and a black frame and
     * stops.
     */
    public void gameMltply(){
        mltplyHandler.postDelayed(mltplyRunnable = new Runnable() {
            @Override
            public void run() {

                if(mltplycntdown>0){
                    scoreMltply = 2;
                    frame.setBackgroundColor(Color.parseColor("#550000"));
                    mltplyHandler.postDelayed(mltplyRunnable, mltplyDelay);
                    // Paused seconds do not use up double time, but the timer keeps ticking, so it
                    // counts again as soon as pauseBool clears.
                    if(!pauseBool){
                        mltplycntdown--;
                    }
                }else{
                    // No repost on this branch, so the timer stays stopped until gameMltply is
                    // called again.
                    scoreMltply = 1;
                    frame.setBackgroundColor(Color.parseColor("#000000"));
                }

            }
        }, mltplyDelay);
    }

    /**
     * Advances the snake one tile in the current direction. The four cases share one pattern. Test
     * the next tile. Append the new head and redraw the old head as a body piece. Take the tile
     * off the free list and handle bonus and food. Unless food was eaten, move the tail and redraw
     * it. lastdir then records the direction for the next body shape.
     */
    public void moveSnake(){
        if(!pauseBool){

            switch(direction){

                // Clearing dirLock here lets one new turn be accepted before the next tick,
                // including during the collision grace delay.
                case 0: dirLock = false;
                    // A blocked tile does not end the game at once. The loop is stopped and
                    // retried after gameOverDly, 60 ms, giving the player a last chance to turn.
                    if(gameOverCheck()){
                        // Removing the pending tick stops all moves during the grace delay. A
                        // separate Handler on the main looper carries the retry.
                        runHandler.removeCallbacks(runRunnable);
                        new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {public void run() {
                            // The loop is restarted before the second check. If
                            // gameOverCheckSecTry ends the game, gameOver's removeCallbacks
                            // cancels this repost; if the player turned in time, the next tick
                            // moves in the new direction.
                            runHandler.postDelayed(runRunnable, runDelay);
                            gameOverCheckSecTry();
                        }}, gameOverDly);
                    }else {
                        // Right is +x. Example: on the first move the head goes from (12,16) to
                        // (13,16), and p1613 becomes the head.
                        headX++;
                        // This index is within the board because gameOverCheck has just ruled out
                        // stepping past column 29.
                        snake.add(board[headY][headX]);
                        // The old head becomes a straight piece (1) if the snake kept going right,
                        // or a corner: 7 after moving up, 8 after moving down. lastdir 2 cannot
                        // occur with direction 0, because goRight refuses to reverse and dirLock
                        // allows only one turn per tick.
                        if (lastdir == 0){

                            changeColor(snake.get(snake.size() - 2), 1);

                        } else if (lastdir == 1){

                            changeColor(snake.get(snake.size() - 2), 7);

                        } else if (lastdir == 3){

                            changeColor(snake.get(snake.size() - 2), 8);

                        }
                        changeColor(snake.get(snake.size() - 1), 3);

                        // The new head tile leaves the free list. A food or bonus tile was already
                        // removed when it was placed, so indexOf finds nothing there.
                        if (food.indexOf(board[headY][headX]) != -1){
                            food.remove(food.indexOf(board[headY][headX]));
                        }
                        // Reaching the bonus pauses the game first; checkForBonusVid may clear the
                        // pause again. The rest of this move still completes. The bonus gives no
                        // points and does not grow the snake.
                        if(headX==bonusFoodX && headY==bonusFoodY){
                            pauseBool = true;
                            checkForBonusVid();
                        }
                        // Eating food adds the current multiplier, 1 or 2, and skips the tail
                        // removal below, so the snake grows by one tile. makeFood then places new
                        // food on a free tile.
                        if (headX == foodX && headY == foodY) {
                            scoreCnt = scoreCnt + scoreMltply;
                            score.setText("Score: " + String.valueOf(scoreCnt));
                            makeFood();
                        } else {
                            // Tail removal: the old tail is repainted empty, returned to the free
                            // list and dropped, which keeps the length unchanged.
                            changeColor(snake.get(0), 0);
                            food.add(snake.get(0));
                            snake.remove(0);
                            // Finds the new tail's coordinates by scanning the board. break ends
                            // only the inner loop, which gives the same result because each tile
                            // appears once in board.
                            int pX = 0;
                            int pY = 0;
                            for (int y = 0; y < 20; y++) {
                                for (int x = 0; x < 30; x++) {
                                    if (board[y][x] == snake.get(0)) {
                                        pY = y;
                                        pX = x;
                                        break;
                                    }
                                }
                            }
                            // Finds the segment next to the tail; its position relative to the
                            // tail decides how the tail is drawn.
                            int aX = 0;
                            int aY = 0;
                            for (int y = 0; y < 20; y++) {
                                for (int x = 0; x < 30; x++) {
                                    if (board[y][x] == snake.get(1)) {
                                        aY = y;
                                        aX = x;
                                        break;
                                    }

                                }
                            }
                            // The tail reuses the head codes 3 to 6, picked by which side of its
                            // neighbour it lies on. Example after the first move: the tail is at
                            // (6,16) and its neighbour at (7,16), the same row with pX < aX, so
                            // code 4.
                            if (pX == aX) {

                                if (pY < aY) {

                                    changeColor(snake.get(0), 5);

                                } else {

                                    changeColor(snake.get(0), 6);
                                }
                            } else {
                                if (pX < aX) {

                                    changeColor(snake.get(0), 4);

                                } else {

                                    changeColor(snake.get(0), 3);

                                }
                            }
                        }
                    }
                    break;

                // Up is -y, because row 0 is the top row of board.
                case 1: dirLock = false;
                    if (gameOverCheck()){
                        runHandler.removeCallbacks(runRunnable);
                        new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {public void run() {
                            runHandler.postDelayed(runRunnable, runDelay);
                            gameOverCheckSecTry();
                        }}, gameOverDly);
                    }else {
                        headY--;
                        snake.add(board[headY][headX]);
                        // Straight vertical piece (2) when continuing up, or a corner: 11 after
                        // moving right, 13 after moving left.
                        if (lastdir == 1){

                            changeColor(snake.get(snake.size() - 2), 2);

                        } else if (lastdir == 0){

                            changeColor(snake.get(snake.size() - 2), 11);

                        } else if (lastdir == 2){

                            changeColor(snake.get(snake.size() - 2), 13);

                        }
                        // Code 5 draws the new head facing up.
                        changeColor(snake.get(snake.size() - 1), 5);

                        if (food.indexOf(board[headY][headX]) != -1){
                            food.remove(food.indexOf(board[headY][headX]));
                        }
                        // The same bonus, food and tail handling as in case 0 follows; only the
                        // direction of the step differs.
                        if(headX==bonusFoodX && headY==bonusFoodY){
                            pauseBool = true;
                            checkForBonusVid();
                        }
                        if (headX == foodX && headY == foodY) {
                            scoreCnt = scoreCnt + scoreMltply;
                            score.setText("Score: " + String.valueOf(scoreCnt));
                            makeFood();
                        } else {
                            changeColor(snake.get(0), 0);
                            food.add(snake.get(0));
                            snake.remove(0);
                            int pX = 0;
                            int pY = 0;
                            for (int y = 0; y < 20; y++) {
                                for (int x = 0; x < 30; x++) {
                                    if (board[y][x] == snake.get(0)) {
                                        pY = y;
                                        pX = x;
                                        break;
                                    }
                                }
                            }
                            int aX = 0;
                            int aY = 0;
                            for (int y = 0; y < 20; y++) {
                                for (int x = 0; x < 30; x++) {
                                    if (board[y][x] == snake.get(1)) {
                                        aY = y;
                                        aX = x;
                                        break;
                                    }

                                }
                            }
                            if (pX == aX) {

                                if (pY < aY) {

                                    changeColor(snake.get(0), 5);

                                } else {

                                    changeColor(snake.get(0), 6);

                                }
                            } else {
                                if (pX < aX) {

                                    changeColor(snake.get(0), 4);

                                } else {

                                    changeColor(snake.get(0), 3);

                                }
                            }
                        }
                    }
                    break;

                // Left is -x. The bounds test in gameOverCheck keeps headX from going below 0.
                case 2: dirLock = false;
                    if(gameOverCheck()){
                        runHandler.removeCallbacks(runRunnable);
                        new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {public void run() {
                            runHandler.postDelayed(runRunnable, runDelay);
                            gameOverCheckSecTry();
                        }}, gameOverDly);
                    }else {
                        headX--;
                        snake.add(board[headY][headX]);
                        // Straight piece 1 when continuing left, or a corner: 9 after moving up,
                        // 10 after moving down.
                        if (lastdir == 2){

                            changeColor(snake.get(snake.size() - 2), 1);

                        } else if (lastdir == 1){

                            changeColor(snake.get(snake.size() - 2), 9);

                        } else if (lastdir == 3){

                            changeColor(snake.get(snake.size() - 2), 10);

                        }
                        // Code 4 draws the new head facing left.
                        changeColor(snake.get(snake.size() - 1), 4);

                        if (food.indexOf(board[headY][headX]) != -1){
                            food.remove(food.indexOf(board[headY][headX]));
                        }
                        if(headX==bonusFoodX && headY==bonusFoodY){
                            pauseBool = true;
                            checkForBonusVid();
                        }
                        if (headX == foodX && headY == foodY) {
                            scoreCnt = scoreCnt + scoreMltply;
                            score.setText("Score: " + String.valueOf(scoreCnt));
                            makeFood();
                        } else {
                            changeColor(snake.get(0), 0);
                            food.add(snake.get(0));
                            snake.remove(0);
                            int pX = 0;
                            int pY = 0;
                            for (int y = 0; y < 20; y++) {
                                for (int x = 0; x < 30; x++) {
                                    if (board[y][x] == snake.get(0)) {
                                        pY = y;
                                        pX = x;
                                        break;
                                    }
                                }
                            }
                            int aX = 0;
                            int aY = 0;
                            for (int y = 0; y < 20; y++) {
                                for (int x = 0; x < 30; x++) {
                                    if (board[y][x] == snake.get(1)) {
                                        aY = y;
                                        aX = x;
                                        break;
                                    }

                                }
                            }
                            if (pX == aX) {

                                if (pY < aY) {

                                    changeColor(snake.get(0), 5);

                                } else {

                                    changeColor(snake.get(0), 6);

                                }
                            } else {
                                if (pX < aX) {

                                    changeColor(snake.get(0), 4);

                                } else {

                                    changeColor(snake.get(0), 3);

                                }
                            }
                        }
                    }
                    break;

                // Down is +y, toward row 19 at the bottom.
                case 3: dirLock = false;
                    if(gameOverCheck()){
                        runHandler.removeCallbacks(runRunnable);
                        new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {public void run() {
                            runHandler.postDelayed(runRunnable, runDelay);
                            gameOverCheckSecTry();
                        }}, gameOverDly);
                    }else {
                        headY++;
                        snake.add(board[headY][headX]);
                        // Straight vertical piece 2 when continuing down, or a corner: 12 after
                        // moving right, 14 after moving left.
                        if (lastdir == 3){

                            changeColor(snake.get(snake.size() - 2), 2);

                        } else if (lastdir == 0){

                            changeColor(snake.get(snake.size() - 2), 12);

                        } else if (lastdir == 2){

                            changeColor(snake.get(snake.size() - 2), 14);

                        }
                        // Code 6 draws the new head facing down.
                        changeColor(snake.get(snake.size() - 1), 6);

                        if (food.indexOf(board[headY][headX]) != -1){
                            food.remove(food.indexOf(board[headY][headX]));
                        }
                        if(headX==bonusFoodX && headY==bonusFoodY){
                            pauseBool = true;
                            checkForBonusVid();
                        }
                        if (headX == foodX && headY == foodY) {
                            scoreCnt = scoreCnt + scoreMltply;
                            score.setText("Score: " + String.valueOf(scoreCnt));
                            makeFood();
                        } else {
                            changeColor(snake.get(0), 0);
                            food.add(snake.get(0));
                            snake.remove(0);
                            int pX = 0;
                            int pY = 0;
                            for (int y = 0; y < 20; y++) {
                                for (int x = 0; x < 30; x++) {
                                    if (board[y][x] == snake.get(0)) {
                                        pY = y;
                                        pX = x;
                                        break;
                                    }
                                }
                            }
                            int aX = 0;
                            int aY = 0;
                            for (int y = 0; y < 20; y++) {
                                for (int x = 0; x < 30; x++) {
                                    if (board[y][x] == snake.get(1)) {
                                        aY = y;
                                        aX = x;
                                        break;
                                    }

                                }
                            }
                            if (pX == aX) {

                                if (pY < aY) {

                                    changeColor(snake.get(0), 5);

                                } else {

                                    changeColor(snake.get(0), 6);

                                }
                            } else {
                                if (pX < aX) {

                                    changeColor(snake.get(0), 4);

                                } else {

                                    changeColor(snake.get(0), 3);

                                }
                            }
                        }
                    }
                    break;

                // The arrow handlers only ever assign 0 to 3, so this branch only logs.
                default: Log.i("Error", "Switch case is wrong");
                    break;

            }
            // Set at the end of every unpaused call, including one that stopped at a blocked tile.
            // The next move compares it with direction to choose the body piece.
            lastdir = direction;
        }
    }

    /**
     * Arrow handler for up. While running, it accepts the turn unless one was already taken this
     * tick or the turn would reverse the snake. While paused, a press only clears the pause and
     * leaves the direction unchanged.
     */
    public void goUp(View view){ // 1 ^
        if(!pauseBool) {
            if (!dirLock) {
                // Down (3) is refused because moving straight back would run the head into its
                // neck.
                if (direction != 3) {

                    direction = 1;

                    // Blocks any further turn until moveSnake clears the lock. For example,
                    // pressing up and then left in one tick keeps only the up turn.
                    dirLock = true;

                }
            }
        }else{
            // A press while paused only resumes play, so the player needs a second press to turn.
            pauseBool = false;
        }

    }

    /**
     * Mirror of goUp: the turn to 3 is refused while moving up.
     */
    public void goDown(View view){ // 3 v
        if(!pauseBool) {

            if (!dirLock) {
                if (direction != 1) {

                    direction = 3;

                    dirLock = true;

                }
            }

        }else{
            pauseBool = false;
        }

    }

    /**
     * Mirror of goUp: the turn to 2 is refused while moving right.
     */
    public void goLeft(View view){ // 2 <
        if(!pauseBool) {

            if (!dirLock) {
                if (direction != 0) {

                    direction = 2;

                    dirLock = true;

                }
            }

        }else{
            pauseBool = false;
        }

    }

    /**
     * Mirror of goUp: the turn to 0 is refused while moving left.
     */
    public void goRight(View view){ // 0 >
        if(!pauseBool) {
            if (!dirLock) {
                if (direction != 2) {

                    direction = 0;

                    dirLock = true;

                }
            }
        }else{
            pauseBool = false;
        }

    }

    /**
     * Picks a random free cell, paints it as food and takes it out of the free list. foodX/foodY
     * record its position for the eat check in moveSnake. Any free cell, the last one too, may be
     * drawn; with no entries left nextInt throws IllegalArgumentException.
     */
    public void makeFood(){
        Random rand = new Random();
        TextView temp = food.get(rand.nextInt(food.size()));
        // The free list stores only views, so the chosen tile is converted back to board
        // coordinates by scanning.
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 30; x++) {
                if (board[y][x] == temp) {
                    foodY = y;
                    foodX = x;
                    break;
                }
            }
        }
        changeColor(temp, 20);
        food.remove(food.indexOf(temp));
    }

    /**
     * Uses the same selection as makeFood but paints code 21 and stores the tile in bonusFood and
     * bonusFoodX/Y. The expiry branch of runGame and the eat check in moveSnake both rely on those
     * fields. Callers set bonusFoodAcv beforehand.
     */
    public void makeBonusFood(){
        Random rand = new Random();
        // Drawn from the free list, so it never lands on the snake or on the normal food tile.
        bonusFood = food.get(rand.nextInt(food.size()));
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 30; x++) {
                if (board[y][x] == bonusFood) {
                    bonusFoodY = y;
                    bonusFoodX = x;
                    break;
                }
            }
        }
        changeColor(bonusFood, 21);
        food.remove(food.indexOf(bonusFood));
    }

    /**
     * Maps a code to a tile background: 1 and 2 are straight body pieces, 3 to 6 are heads (also
     * used for the tail end), 7 to 14 are corners, 20 is food and 21 is bonus food. Any other
     * code, 0 in this class, paints the plain board color that marks a tile as empty.
     */
    public void changeColor(TextView tile, int dir){
        if(dir == 1){
            tile.setBackground(getDrawable(R.drawable.snakehorizontal));

        }else if(dir == 2){

            tile.setBackground(getDrawable(R.drawable.snakevertical));

        }else if(dir == 3){
            tile.setBackground(getDrawable(R.drawable.snakehorizontalheadright));

        }else if(dir == 4){
            tile.setBackground(getDrawable(R.drawable.snakehorizontalheadleft));

        }else if(dir == 5){
            tile.setBackground(getDrawable(R.drawable.snakeverticalheadup));

        }else if(dir == 6){
            tile.setBackground(getDrawable(R.drawable.snakeverticalheaddown));

        }else if(dir == 7){
            tile.setBackground(getDrawable(R.drawable.snakeuptoright));

        }else if(dir == 8){
            tile.setBackground(getDrawable(R.drawable.snakedowntoright));

        }else if(dir == 9){
            tile.setBackground(getDrawable(R.drawable.snakeuptoleft));

        }else if(dir == 10){
            tile.setBackground(getDrawable(R.drawable.snakedowntoleft));

        }else if(dir == 11){
            tile.setBackground(getDrawable(R.drawable.snakerighttoup));

        }else if(dir == 12){
            tile.setBackground(getDrawable(R.drawable.snakerighttodown));

        }else if(dir == 13){
            tile.setBackground(getDrawable(R.drawable.snakelefttoup));

        }else if(dir == 14){
            tile.setBackground(getDrawable(R.drawable.snakelefttodown));

        }else if(dir == 20){
            tile.setBackground(getDrawable(R.drawable.food));

        }else if(dir == 21){
            tile.setBackground(getDrawable(R.drawable.foodtwice));

        }else {
            // A solid color rather than a drawable; this is how an empty tile looks.
            tile.setBackgroundColor(Color.parseColor("#CDDC39"));

        }
    }

    /**
     * Returns true when the next tile in the current direction is off the 30 by 20 board or
     * already holds a snake tile. Example: heading right with headX 29, headX + 1 = 30 is past the
     * edge, so it returns true without indexing board.
     */
    public boolean gameOverCheck(){
        switch(direction){

            case 0: if(headX+1 <= 29){
                // The bounds test just above keeps this index inside board; contains checks the
                // target view against every snake entry.
                return snake.contains(board[headY][headX+1]);
            } else {
                return true;
            }

            case 1: if(headY-1 >= 0){
                return snake.contains(board[headY-1][headX]);
            } else {
                return true;
            }

            case 2: if(headX-1 >= 0){
                return snake.contains(board[headY][headX-1]);
            } else {
                return true;
            }

            case 3: if(headY+1 <= 19){
                return snake.contains(board[headY+1][headX]);
            } else {
                return true;
            }

            // The arrow handlers only assign 0 to 3, so this fallback returns false and moveSnake
            // logs in its own default case.
            default: Log.i("Error", "Switch case is wrong");
                return false;

        }

    }

    /**
     * Repeats the collision test after the grace delay, using the direction current at that
     * moment, and ends the game if the path is still blocked. Otherwise it returns, and the
     * restarted loop moves the snake on the next tick.
     */
    public void gameOverCheckSecTry(){

        switch(direction){

            // If the player turned during the 60 ms, direction now differs and only the tile in
            // the new direction is tested. For example, after a turn to 1 the tile above the head
            // is checked instead.
            case 0: if(headX+1 > 29){
                gameOver();
            } else if (snake.contains(board[headY][headX+1])){

                gameOver();

            }
            break;

            case 1: if(headY-1 < 0){
                gameOver();
            } else if (snake.contains(board[headY-1][headX])){

                gameOver();

            }
            break;

            case 2: if(headX-1 < 0){
                gameOver();
            } else if (snake.contains(board[headY][headX-1])){

                gameOver();

            }
            break;

            case 3: if(headY+1 > 19){
                gameOver();
            } else if (snake.contains(board[headY+1][headX])){

                gameOver();

            }
            break;

            default: Log.i("Error", "Switch case is wrong");
                break;

        }

    }

    /**
     * Stops the move loop and the multiplier timer, shows Game Over and schedules gameOverMove
     * 3000 ms later.
     */
    public void gameOver(){
        resultTV.setVisibility(View.VISIBLE);
        runHandler.removeCallbacks(runRunnable);
        mltplyHandler.removeCallbacks(mltplyRunnable);
        // Once set, a back press skips the 3-second wait and leaves at once.
        gameOver = true;
        resultTV.setText("Game Over");
        resultTV.setVisibility(View.VISIBLE);
        // Kept in moveRunnable so onBackPressed can cancel this pending call before running
        // gameOverMove itself, which stops it from running twice.
        moveHandler.postDelayed(moveRunnable = new Runnable() {
            @Override
            public void run() {

                gameOverMove();

            }
        }, 3000);

    }

    /**
     * Saves the last score and, when it beats the stored best, the new high score, under either
     * the user keys or the guest keys. Then it opens the lobby and closes this activity.
     */
    public void gameOverMove(){

        String highscore;

        if(loggedIn){
            // Keys carry the Firebase uid as a suffix, so each account keeps its own scores on the
            // device.
            sharedPreferences.edit().putString("lastscoreSNAKE"+mAuth.getUid(), String.valueOf(scoreCnt)).apply();
            // A missing high score defaults to 1, which is -1 after negation, so any score of 0 or
            // more sets a new record.
            highscore = sharedPreferences.getString("highscoreSNAKE"+mAuth.getUid(), "1");
        }else{
            // Guests share a single set of keys ending in Guest.
            sharedPreferences.edit().putString("lastscoreSNAKEGuest", String.valueOf(scoreCnt)).apply();
            highscore = sharedPreferences.getString("highscoreSNAKEGuest", "1");
        }

        // high scores are stored negated
        if(scoreCnt > -1 * Integer.parseInt(highscore)) {

            // Example: a stored -12 means a best of 12. A score of 15 beats it, so -15 is stored
            // along with a TRUE flag that marks the new record.
            if(loggedIn){
                sharedPreferences.edit().putString("highscoreSNAKE"+mAuth.getUid(), String.valueOf(-1 * scoreCnt)).apply();
                sharedPreferences.edit().putString("justhighscoreSNAKE"+mAuth.getUid(), "TRUE").apply();
            }else{
                sharedPreferences.edit().putString("highscoreSNAKEGuest", String.valueOf(-1 * scoreCnt)).apply();
                sharedPreferences.edit().putString("justhighscoreSNAKEGuest", "TRUE").apply();
            }

        }

        // finish removes the game from the back stack, so going back from the lobby does not
        // return to this finished game.
        startActivity(new Intent(getApplicationContext(), LobbyActivitySnake.class));
        finish();

    }

    /**
     * During play the first press only warns. checkBack is never cleared, so any later press
     * leaves, stopping the three game loops before finishing. After game over, a press cancels the
     * pending 3-second move and leaves at once.
     */
    @Override
    public void onBackPressed() {

        if(gameOver){
            // Cancels the scheduled call first, so gameOverMove runs only once and starts the
            // lobby only once.
            moveHandler.removeCallbacks(moveRunnable);
            gameOverMove();
        }else {
            if (!checkBack) {
                checkBack = true;
                Toast.makeText(this, "Do you really want to leave the game?\nYour score will be lost if you do so.\nPlease press back again if you really want to leave.", Toast.LENGTH_LONG).show();
            } else {
                // The loops are stopped before the activity finishes, so no queued tick touches
                // the views afterwards.
                runHandler.removeCallbacks(runRunnable);
                mltplyHandler.removeCallbacks(mltplyRunnable);
                startHandler.removeCallbacks(startRunnable);
                super.onBackPressed();
                finish();
                // Static field on LobbyActivitySnake, set to false when the player leaves
                // mid-game.
                LobbyActivitySnake.gameAcv = false;
            }
        }
    }

    /**
     * Cancels the run, multiplier and countdown loops so none of them touches the views after
     * destruction, and releases the ad.
     */
    @Override
    protected void onDestroy() {

        runHandler.removeCallbacks(runRunnable);
        mltplyHandler.removeCallbacks(mltplyRunnable);
        startHandler.removeCallbacks(startRunnable);

        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            // Nulling the field makes playRewVid return false if it is reached afterwards.
            rewardedVideoAd = null;
        }

        super.onDestroy();
    }
}
