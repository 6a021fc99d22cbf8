/*
 * Checks the leaderboard path. An engine doLeaderBoard call must start gameCenterAct. With a
 * player signed in, gameCenterAct submits the stored best score, opens the board for a result and
 * finishes when it returns. With no player it submits nothing and finishes at once.
 */
package takoyaki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.seltenia.JniObject;
import com.seltenia.gameCenterAct;
import com.seltenia.takoyakiActionPay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class LeaderboardTest extends GameTest {
    gameCenterAct openBoard() throws InterruptedException {
        fromEngine(() -> JniObject.doLeaderBoard(0));
        Intent intent = started();
        assertEquals(gameCenterAct.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(gameCenterAct.class, intent).setup().get();
    }

    @Test
    public void signedInTheStoredScoreIsSubmittedAndTheBoardOpened() throws Exception {
        GoogleApiClient.setPlayer("player");
        String board = game.getString(R.string.leaderboard_point);
        for (int score : new int[] {0, 4321}) {
            // Reset each round; for score 0 doLeaderBoardScore is skipped, so the 0 submitted
            // comes from this reset.
            JniObject.setBestScore = 0;
            if (score > 0) {
                JniObject.doLeaderBoardScore(score);
            }
            gameCenterAct center = openBoard();
            assertEquals(Long.valueOf(score), Games.Leaderboards.submittedScore(board));

            ShadowActivity.IntentForResult shown = shadowOf(center).getNextStartedActivityForResult();
            // The board is opened for a result with request code 123 and the board name from the
            // string resource.
            assertEquals(123, shown.requestCode);
            assertEquals(board, shown.intent.getStringExtra("leaderboardId"));
            // Cancelling the board must still finish gameCenterAct.
            shadowOf(center).receiveResult(shown.intent, Activity.RESULT_CANCELED, null);
            assertTrue(center.isFinishing());
        }
    }

    @Test
    public void withoutSignInNothingIsSubmittedAndTheActivityCloses() throws Exception {
        GoogleApiClient.setPlayer(null);
        String board = game.getString(R.string.leaderboard_point);
        // Kept because an earlier test may have submitted a score; the check is that it stays
        // unchanged.
        Long before = Games.Leaderboards.submittedScore(board);
        JniObject.doLeaderBoardScore(999);
        assertTrue(openBoard().isFinishing());
        assertEquals(before, Games.Leaderboards.submittedScore(board));
    }
}
