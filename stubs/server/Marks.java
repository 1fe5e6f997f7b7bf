/*
 * Part of the backend stand-in (see BackendServer): the users' collections ("MyMark" rows). Collecting an
 * article (data_type "1") or a lesson (data_type "2") adds a row that holds the item's fields; collecting it
 * again, or cancelMark, removes it.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Marks {

    private final List<Map<String, Object>> rows = new ArrayList<>();
    private int nextId = 1;

    /** The user's row for that item, or null. */
    public Map<String, Object> find(String userId, String dataType, String dataId) {
        for (Map<String, Object> row : rows) {
            if (row.get("user_id").equals(userId) && row.get("data_type").equals(dataType)
                    && dataId.equals(row.get("1".equals(dataType) ? "article_id" : "lesson_id"))) {
                return row;
            }
        }
        return null;
    }

    /** Collects or uncollects the item (its fields copied into the row); returns whether it is now collected. */
    public boolean toggle(String userId, String dataType, Map<String, Object> item) {
        String dataId = String.valueOf(item.get("1".equals(dataType) ? "article_id" : "lesson_id"));
        Map<String, Object> row = find(userId, dataType, dataId);
        if (row != null) {
            rows.remove(row);
            return false;
        }
        row = new LinkedHashMap<>(item);
        row.put("mark_id", String.valueOf(nextId++));
        row.put("user_id", userId);
        row.put("data_type", dataType);
        rows.add(0, row);
        return true;
    }

    /** The user's rows, newest first, of one data_type or ("") all. */
    public List<Map<String, Object>> list(String userId, String dataType) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (row.get("user_id").equals(userId) && (dataType.isEmpty() || row.get("data_type").equals(dataType))) {
                mine.add(row);
            }
        }
        return mine;
    }

    /** How many users have collected that item. */
    public int count(String dataType, String dataId) {
        int count = 0;
        for (Map<String, Object> row : rows) {
            if (row.get("data_type").equals(dataType) && dataId.equals(row.get("1".equals(dataType) ? "article_id" : "lesson_id"))) {
                count++;
            }
        }
        return count;
    }

    /** Removes the user's rows whose mark_id is in the comma list; returns how many went. */
    public int cancel(String userId, String markIds) {
        List<String> ids = java.util.Arrays.asList(markIds.split(","));
        int before = rows.size();
        rows.removeIf(row -> row.get("user_id").equals(userId) && ids.contains(String.valueOf(row.get("mark_id"))));
        return before - rows.size();
    }
}
