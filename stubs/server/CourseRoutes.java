package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Courses: discovery, detail, comments, summary, records and levels of the server stand-in (StandInServer).
 * Times in the data file are given as days before today ("daysAgo"), so that week and month windows keep working.
 */
final class CourseRoutes {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final JsonObject data;
    /** Comments by entity ("COURSE:1"), newest first: the data file's and those the users post. */
    private final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();
    private final AtomicLong nextCommentId = new AtomicLong(5000);

    CourseRoutes(StandInServer server) {
        data = server.data.getAsJsonObject("courses");
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("comments").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement comment : entry.getValue().getAsJsonArray()) {
                JsonObject copy = comment.getAsJsonObject().deepCopy();
                long time = daysAgo(copy);
                copy.addProperty("commentTime", String.valueOf(time));
                copy.addProperty("displayTime", new SimpleDateFormat("MM-dd", Locale.US).format(new Date(time)));
                list.add(copy);
            }
            comments.put(entry.getKey(), list);
        }

        // TaurusRepository.getCourseDetail: the course with that content id, else the app's "course offline" code.
        server.route("/taurus/content/detail", request -> course(request.number("contentId", 0)));

        // TaurusRepository.getRankRecord: the course's ranking over the period asked for (CourseRankModel).
        server.route("/taurus/training/record/rank/get/v2", request ->
                rank(request.number("contentId", 0), request.str("rankTime"), request.user));

        // TaurusRepository.remarkList (BaseCommentModel.loadData): one page of an entity's comments, newest first.
        server.route("/comment/list", request -> {
            List<JsonObject> list = comments(request.str("entityType"), request.str("entityId"));
            int pageSize = (int) Math.max(1, request.number("pageSize", 10));
            int page = (int) Math.max(1, request.number("pageNumber", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(list.size(), page * pageSize); i++) {
                records.add(list.get(i));
            }
            JsonObject result = new JsonObject();
            result.addProperty("current", page);
            result.addProperty("size", pageSize);
            result.addProperty("total", (list.size() + pageSize - 1) / pageSize);
            result.addProperty("totalCommentCount", list.size());
            result.add("records", records);
            return result;
        });

        // TaurusRepository.remarkAdd (CommentInputDialog): the signed-in user's comment, kept at the top of the list.
        server.route("/comment/add", request -> {
            JsonObject user = request.requireUser();
            String text = request.str("comment") == null ? "" : request.str("comment").trim();
            if (text.isEmpty()) {
                throw new StandInServer.Failure("COMMENT_EMPTY", "Write a comment first");
            }
            long now = System.currentTimeMillis();
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", String.valueOf(nextCommentId.incrementAndGet()));
            comment.addProperty("accountId", user.get("accountId").getAsString());
            comment.addProperty("username", user.get("username").getAsString());
            comment.addProperty("comment", text);
            comment.addProperty("commentTime", String.valueOf(now));
            comment.addProperty("displayTime", new SimpleDateFormat("MM-dd", Locale.US).format(new Date(now)));
            comments(request.str("entityType"), request.str("entityId")).add(0, comment);
            return comment;
        });

        // TaurusRepository.singleCommentInfo: one comment by id.
        server.route("/comment/get", request -> {
            String id = request.str("id");
            for (List<JsonObject> list : comments.values()) {
                for (JsonObject comment : list) {
                    if (comment.get("commentId").getAsString().equals(id)) {
                        return comment;
                    }
                }
            }
            throw new StandInServer.Failure("COMMENT_NOT_FOUND", "This comment has been deleted");
        });

        // TaurusRepository.getCourseResult (CourseSummaryActivity, RoomResultActivity): the summary of one of the
        // signed-in user's training records, ranked against the course's other trainees over all time.
        server.route("/taurus/training/results/info", request -> {
            request.requireUser();
            return summary(record(request.number("trainingRecordId", 0)));
        });
    }

    /** One of the training history's records, by id. */
    private JsonObject record(long trainingRecordId) {
        for (JsonElement element : data.getAsJsonArray("history")) {
            if (element.getAsJsonObject().get("trainingRecordId").getAsLong() == trainingRecordId) {
                return element.getAsJsonObject();
            }
        }
        throw new StandInServer.Failure("TRAINING_RECORD_NOT_FOUND", "This training record does not exist");
    }

    /** SummaryModular of a record: the course, the record with its heart-rate chart, and its all-time rank. */
    private JsonObject summary(JsonObject record) {
        JsonObject course = course(record.get("contentId").getAsLong());
        JsonObject info = course.getAsJsonObject("contentInfo");
        long end = daysAgo(record);
        long duration = record.get("durationMinutes").getAsLong() * 60_000L;
        int score = record.get("score").getAsInt();

        JsonObject content = new JsonObject();
        content.addProperty("contentType", info.get("contentType").getAsString());
        content.addProperty("status", "ONLINE");
        content.addProperty("period", info.get("period").getAsLong());
        content.addProperty("intensity", info.get("intensity").getAsInt());
        content.addProperty("coachShortName", course.getAsJsonArray("coaches").get(0).getAsJsonObject().get("shortName").getAsString());
        content.addProperty("ai", "AI".equals(info.get("aiMode").getAsString()));
        content.addProperty("isDisplayRank", info.get("isOpenRank").getAsBoolean());
        content.addProperty("whiteBackgroundAvatar", "");

        JsonObject chart = new JsonObject();
        JsonArray points = new JsonArray();
        JsonArray rates = record.getAsJsonArray("heartRates");
        for (int i = 0; i < rates.size(); i++) {
            JsonObject point = new JsonObject();
            point.addProperty("x", (int) (duration / 1000 * i / Math.max(1, rates.size() - 1)));
            point.addProperty("y", rates.get(i).getAsDouble());
            points.add(point);
        }
        chart.addProperty("avg", record.get("avgHeartRate").getAsInt());
        chart.addProperty("max", record.get("maxHeartRate").getAsInt());
        chart.add("points", points);

        JsonObject training = new JsonObject();
        training.addProperty("trainingRecordId", record.get("trainingRecordId").getAsLong());
        training.addProperty("businessId", info.get("id").getAsLong());
        training.addProperty("contentId", info.get("contentId").getAsLong());
        training.addProperty("contentName", info.get("name").getAsString());
        training.addProperty("courseName", info.get("name").getAsString());
        training.addProperty("contentType", info.get("contentType").getAsString());
        training.addProperty("calories", record.get("calories").getAsInt());
        training.addProperty("duration", duration);
        training.addProperty("effectiveDuration", duration);
        training.addProperty("result", score);
        training.addProperty("avgHeartRate", record.get("avgHeartRate").getAsInt());
        training.addProperty("startTime", String.valueOf(end - duration));
        training.addProperty("endTime", end);
        training.addProperty("finishTime", end);
        training.addProperty("complete", true);
        training.addProperty("rank", info.get("isOpenRank").getAsBoolean());
        training.add("tags", new JsonArray());
        training.add("heartRateChart", chart);

        JsonObject heartRate = new JsonObject();
        heartRate.addProperty("avgHeartRate", record.get("avgHeartRate").getAsInt());
        heartRate.addProperty("userMaxHeartRate", record.get("maxHeartRate").getAsString());
        heartRate.add("heartRateChart", chart);

        // All-time position: one more than the trainees whose best score beats this one.
        int position = 1;
        for (JsonElement entry : rank(info.get("contentId").getAsLong(), "ALL_TIME", null).getAsJsonArray("worldRank")) {
            if (entry.getAsJsonObject().get("score").getAsInt() > score) {
                position++;
            }
        }
        JsonObject currentRank = new JsonObject();
        currentRank.addProperty("position", String.valueOf(position));
        currentRank.addProperty("score", score);
        JsonObject grade = new JsonObject();
        grade.add("userCurrentRank", currentRank);

        JsonObject summary = new JsonObject();
        summary.add("trainingContent", content);
        summary.add("trainingRecord", training);
        summary.add("trainingGrade", grade);
        summary.add("trainingHeartRate", heartRate);
        summary.addProperty("currentTime", System.currentTimeMillis());
        summary.add("moduleList", new JsonArray());
        return summary;
    }

    /** The stored course with this content id; an unknown id is answered as the app's server does for a removed course. */
    private JsonObject course(long contentId) {
        for (JsonElement element : data.getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (course.getAsJsonObject("contentInfo").get("contentId").getAsLong() == contentId) {
                return course;
            }
        }
        throw new StandInServer.Failure("CONTENT_100001", "This course is no longer available");
    }

    private synchronized List<JsonObject> comments(String entityType, String entityId) {
        return comments.computeIfAbsent(entityType + ":" + entityId, key -> new ArrayList<>());
    }

    /**
     * RankRecordTraining: each trainee's best score in the period (THIS_WEEK from Monday, LAST_WEEK the week before,
     * ALL_TIME), highest first, with the asking user's position when they trained in it.
     */
    private JsonObject rank(long contentId, String rankTime, JsonObject user) {
        long[] window = window(rankTime);
        Map<String, JsonObject> best = new LinkedHashMap<>();
        JsonArray entries = data.getAsJsonObject("rankings").getAsJsonArray(String.valueOf(contentId));
        for (JsonElement element : entries == null ? new JsonArray() : entries) {
            JsonObject entry = element.getAsJsonObject();
            long time = daysAgo(entry);
            if (time < window[0] || time >= window[1]) {
                continue;
            }
            JsonObject known = best.get(entry.get("accountId").getAsString());
            if (known == null || known.get("score").getAsInt() < entry.get("score").getAsInt()) {
                JsonObject copy = entry.deepCopy();
                copy.remove("daysAgo");
                copy.addProperty("trainingTime", time);
                best.put(entry.get("accountId").getAsString(), copy);
            }
        }
        List<JsonObject> ranked = new ArrayList<>(best.values());
        ranked.sort((a, b) -> Integer.compare(b.get("score").getAsInt(), a.get("score").getAsInt()));
        JsonArray world = new JsonArray();
        JsonObject result = new JsonObject();
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject entry = ranked.get(i);
            entry.addProperty("position", i + 1);
            world.add(entry);
            if (user != null && entry.get("accountId").getAsString().equals(user.get("accountId").getAsString())) {
                result.addProperty("myPosition", i + 1);
                result.addProperty("myScore", entry.get("score").getAsLong());
            }
        }
        result.addProperty("participantCount", ranked.size());
        result.add("worldRank", world);
        result.add("followRank", new JsonArray());
        return result;
    }

    /** [from, to) of a rank period in this JVM's time zone; weeks start on Monday. */
    private static long[] window(String rankTime) {
        Calendar monday = Calendar.getInstance();
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        monday.set(Calendar.MILLISECOND, 0);
        monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        long thisWeek = monday.getTimeInMillis();
        if ("THIS_WEEK".equals(rankTime)) {
            return new long[]{thisWeek, Long.MAX_VALUE};
        }
        if ("LAST_WEEK".equals(rankTime)) {
            monday.add(Calendar.DAY_OF_MONTH, -7);
            return new long[]{monday.getTimeInMillis(), thisWeek};
        }
        return new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
    }

    /** The time of an entry given as whole days before now ("daysAgo"). */
    private static long daysAgo(JsonObject entry) {
        return System.currentTimeMillis() - (entry.has("daysAgo") ? entry.get("daysAgo").getAsLong() : 0) * DAY;
    }
}
