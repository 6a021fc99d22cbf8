/*
 * Only the latest score per board is kept, with no comparison to earlier ones, unlike Play
 * leaderboards, which keep the best.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play games leaderboards; no server is reached. Scores are kept here, by
 * board id, for signed-in clients, and the board is shown by an intent that names it.
 */
public class Games {
    public static class Leaderboards {
        public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARD";

        static final Map<String, Long> sScores = new HashMap<String, Long>();

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            if (client.isConnected()) {
                sScores.put(leaderboardId, score);
            }
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(ACTION_SHOW).putExtra("leaderboardId", leaderboardId);
        }

        public static Long submittedScore(String leaderboardId) {
            return sScores.get(leaderboardId);
        }
    }
}
