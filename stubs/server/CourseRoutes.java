package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Courses: discovery, detail, comments, summary, records and levels of the server stand-in (StandInServer).
 * Times in the data file are given relative to today ("daysAgo", or "monthsAgo" and "day"), so that week and month
 * windows keep working.
 */
final class CourseRoutes {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final StandInServer server;
    private final JsonObject data;

    CourseRoutes(StandInServer server) {
        this.server = server;
        data = server.data.getAsJsonObject("courses");

        // TaurusRepository.getCourseDetail: the course with that content id, else the app's "course offline" code.
        server.route("/taurus/content/detail", request -> detail(request.number("contentId", 0), request.user));

        // TaurusRepository.getRankRecord: the course's ranking over the period asked for (CourseRankModel).
        server.route("/taurus/training/record/rank/get/v2", request ->
                rank(request.number("contentId", 0), request.str("rankTime"), request.user));

        // Comments on courses (TaurusRepository.remarkList, remarkAdd, singleCommentInfo) are CommunityRoutes' comments.
        // TaurusRepository.getCourseResult (CourseSummaryActivity, RoomResultActivity): the summary of one of the
        // signed-in user's training records, ranked against the course's other trainees over all time.
        server.route("/taurus/training/results/info", request -> {
            request.requireUser();
            return summary(record(request.number("trainingRecordId", 0)));
        });

        // RecordTrainStatisticViewModel (sport_statistics): the signed-in user's training summed by week, by month and
        // over their whole history.
        server.route("/taurus/training-statistics/weekly-performance/list", request -> {
            request.requireUser();
            return periods(Calendar.WEEK_OF_YEAR);
        });
        server.route("/taurus/training-statistics/monthly-performance/list", request -> {
            request.requireUser();
            return periods(Calendar.MONTH);
        });
        server.route("/taurus/training-statistics/career-performance/get", request -> {
            request.requireUser();
            return career();
        });

        // NewCourseDetailActivity (series_live with a series id) and SeriesSubscribeDialog: a live series with its coaches
        // and lessons, whether the signed-in user subscribed to it and how many did; subscribing is kept on the user.
        server.route("/taurus/series/detail", request -> series(request.number("seriesId", 0), request.user));
        server.route("/taurus/user/series/subscribe", request -> {
            subscribe(request.requireUser(), request.number("seriesId", 0), true);
            return null;
        });
        server.route("/taurus/user/series/subscribe-cancel", request -> {
            subscribe(request.requireUser(), request.number("seriesId", 0), false);
            return null;
        });

        // RoomResultActivity (room_result): the result of a training room the signed-in user took part in, from the
        // rounds they trained there (their training records): the room's totals and each round's score and rank.
        server.route("/taurus/room/training/results/info", request -> {
            request.requireUser();
            return roomResult(request.str("roomId"));
        });

        // MyLevelModel (my_membership_level): the level table, the benefit categories, and the signed-in user's level,
        // whose vitality is the minutes they trained.
        server.route("/level/list", request -> data.getAsJsonArray("levels"));
        server.route("/level-benefit/category/list", request -> data.getAsJsonArray("benefitCategories"));
        server.route("/user-level/get", request -> {
            request.requireUser();
            return userLevel(data);
        });

        // TrainingRecoredFragment (training record list): the history's records that finished in the week asked for
        // (startDate to endDate), newest first, with the days trained and the week's milliseconds and calories; a row
        // opens TrainingSummaryActivity, which asks for the record's summary by its content type (team = ACTION,
        // base = MODELESS, class = KEYFRAME, free = free training) and may delete it.
        server.route("/taurus/training/record/list", request -> {
            request.requireUser();
            return recordWeek(request.number("startDate", 0), request.number("endDate", 0));
        });
        for (String kind : new String[]{"team", "base", "class", "free"}) {
            server.route("/taurus/training/summary/" + kind + "/get", request -> {
                request.requireUser();
                return trainingSummary(record(request.number("trainingRecordId", 0)));
            });
        }
        server.route("/taurus/training/record/delete", request -> {
            request.requireUser();
            data.getAsJsonArray("history").remove(record(request.number("trainingRecordId", 0)));
            return null;
        });
    }

    /** TrainRecordInfo of the history records that finished between start and end (inclusive), newest first. */
    private JsonObject recordWeek(long start, long end) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("history")) {
            long finished = time(element.getAsJsonObject());
            if (finished >= start && finished <= end) {
                records.add(element.getAsJsonObject());
            }
        }
        records.sort((a, b) -> Long.compare(time(b), time(a)));
        long duration = 0;
        int calories = 0;
        JsonArray days = new JsonArray();
        JsonArray items = new JsonArray();
        for (JsonObject record : records) {
            JsonObject course = course(record.get("contentId").getAsLong());
            boolean live = "LIVE".equals(course.getAsJsonObject("course").get("broadcastType").getAsString());
            duration += record.get("durationMinutes").getAsLong() * 60_000L;
            calories += record.get("calories").getAsInt();
            JsonPrimitive day = new JsonPrimitive(java.time.Instant.ofEpochMilli(time(record))
                    .atZone(java.time.ZoneId.systemDefault()).getDayOfWeek().name());
            if (!days.contains(day)) {
                days.add(day);
            }
            JsonObject item = new JsonObject();
            item.addProperty("trainingRecordId", record.get("trainingRecordId").getAsString());
            item.addProperty("contentName", course.getAsJsonObject("contentInfo").get("name").getAsString());
            item.addProperty("contentType", course.getAsJsonObject("course").get("courseType").getAsString());
            item.addProperty("trainingType", live ? "LIVING_MODE" : "COURSE_MODE");
            item.addProperty("liveCourse", live);
            item.addProperty("score", record.get("score").getAsInt());
            item.addProperty("result", record.get("score").getAsString());
            item.addProperty("finishTime", time(record));
            items.add(item);
        }
        JsonObject week = new JsonObject();
        week.addProperty("duration", duration);
        week.addProperty("calories", calories);
        week.add("trainingDays", days);
        week.add("trainingRecords", items);
        return week;
    }

    /**
     * SummaryResponse of a history record: its course, time trained, score (completeness is the score per thousand),
     * sections and heart rates.
     */
    private JsonObject trainingSummary(JsonObject record) {
        JsonObject course = course(record.get("contentId").getAsLong());
        JsonObject info = course.getAsJsonObject("contentInfo");
        long duration = record.get("durationMinutes").getAsLong() * 60_000L;
        JsonObject summary = new JsonObject();
        summary.addProperty("trainingRecordId", record.get("trainingRecordId").getAsLong());
        summary.addProperty("courseId", record.get("contentId").getAsLong());
        summary.addProperty("courseName", info.get("name").getAsString());
        summary.addProperty("trainingName", info.get("name").getAsString());
        summary.addProperty("coachName", course.getAsJsonArray("coaches").get(0).getAsJsonObject().get("shortName").getAsString());
        summary.addProperty("liveCourse", "LIVE".equals(course.getAsJsonObject("course").get("broadcastType").getAsString()));
        summary.addProperty("aiMode", "AI".equals(info.get("aiMode").getAsString()));
        summary.addProperty("finishTime", time(record));
        summary.addProperty("effectiveDuration", duration);
        summary.addProperty("totalResult", record.get("score").getAsInt());
        summary.addProperty("completeness", record.get("score").getAsInt() / 1000.0);
        summary.addProperty("calories", record.get("calories").getAsString());
        summary.addProperty("estimateCalories", true);
        summary.addProperty("avgHeartRate", record.get("avgHeartRate").getAsInt());
        // The course's sections in order, each with the part of the trained time that fell in it.
        JsonArray sections = new JsonArray();
        long left = duration;
        for (JsonElement element : course.has("sections") ? course.getAsJsonArray("sections") : new JsonArray()) {
            JsonObject section = element.getAsJsonObject();
            long trained = Math.min(left, section.get("duration").getAsLong());
            left -= trained;
            JsonObject sectionInfo = new JsonObject();
            sectionInfo.addProperty("sectionId", section.get("id").getAsString());
            sectionInfo.addProperty("sectionName", section.get("name").getAsString());
            sectionInfo.addProperty("effectiveDuration", trained);
            sections.add(sectionInfo);
        }
        summary.add("courseSections", sections);
        JsonArray points = new JsonArray();
        JsonArray rates = record.getAsJsonArray("heartRates");
        for (int i = 0; i < rates.size(); i++) {
            JsonObject point = new JsonObject();
            point.addProperty("x", (int) (duration / 1000 * i / Math.max(1, rates.size() - 1)));
            point.addProperty("y", rates.get(i).getAsDouble());
            points.add(point);
        }
        JsonObject chart = new JsonObject();
        chart.addProperty("chartType", "LINE");
        chart.add("points", points);
        summary.add("heartRateChart", chart);
        return summary;
    }

    /**
     * The user's level (UserLevel) from the courses data: its vitality is the minutes trained, its level the highest
     * whose lower bound that reaches. Mine's profile (HomeRoutes, /taurus/mine) gives the same level.
     */
    static JsonObject userLevel(JsonObject data) {
        long vitality = 0;
        for (JsonElement record : data.getAsJsonArray("history")) {
            vitality += record.getAsJsonObject().get("durationMinutes").getAsLong();
        }
        JsonObject current = null;
        for (JsonElement element : data.getAsJsonArray("levels")) {
            if (element.getAsJsonObject().get("lowerVitality").getAsLong() <= vitality) {
                current = element.getAsJsonObject();
            }
        }
        JsonObject level = new JsonObject();
        level.addProperty("levelCode", current.get("code").getAsString());
        level.add("currentLevel", current);
        level.addProperty("status", "NORMAL");
        level.addProperty("vitality", vitality);
        return level;
    }

    /**
     * RoomResultInfo of a stored room: its record (start of the first round to the end of the last), totals over its
     * rounds (players, calories, upvotes, completed rounds) and each round's performance with its all-time rank.
     */
    private JsonObject roomResult(String roomId) {
        JsonObject room = null;
        for (JsonElement element : data.getAsJsonArray("rooms")) {
            if (element.getAsJsonObject().get("roomId").getAsString().equals(roomId)) {
                room = element.getAsJsonObject();
            }
        }
        if (room == null) {
            throw new StandInServer.Failure("ROOM_NOT_FOUND", "This room does not exist");
        }
        long start = Long.MAX_VALUE;
        long end = 0;
        int calories = 0;
        JsonArray performances = new JsonArray();
        JsonArray rounds = room.getAsJsonArray("rounds");
        for (int i = 0; i < rounds.size(); i++) {
            JsonObject record = record(rounds.get(i).getAsLong());
            JsonObject summary = summary(record);
            long finished = time(record);
            start = Math.min(start, finished - record.get("durationMinutes").getAsLong() * 60_000L);
            end = Math.max(end, finished);
            calories += record.get("calories").getAsInt();
            JsonObject info = course(record.get("contentId").getAsLong()).getAsJsonObject("contentInfo");
            JsonObject performance = new JsonObject();
            performance.addProperty("roundNum", i + 1);
            performance.addProperty("contentName", info.get("name").getAsString());
            performance.addProperty("score", record.get("score").getAsInt());
            performance.addProperty("rank", summary.getAsJsonObject("trainingGrade").getAsJsonObject("userCurrentRank")
                    .get("position").getAsInt());
            performance.addProperty("complete", true);
            performance.addProperty("trainingRecordId", record.get("trainingRecordId").getAsString());
            performance.addProperty("aiMode", info.get("aiMode").getAsString());
            performances.add(performance);
        }
        JsonObject roomRecord = new JsonObject();
        roomRecord.addProperty("roomId", roomId);
        roomRecord.addProperty("roomName", room.get("roomName").getAsString());
        roomRecord.addProperty("subjectName", room.get("subjectName").getAsString());
        roomRecord.addProperty("encourageText", room.get("encourageText").getAsString());
        roomRecord.addProperty("startTime", start);
        roomRecord.addProperty("endTime", end);
        JsonObject statistics = new JsonObject();
        statistics.addProperty("totalPlayers", room.getAsJsonArray("players").size());
        statistics.addProperty("totalCalories", calories);
        statistics.addProperty("totalUpvote", room.get("upvotes").getAsInt());
        statistics.addProperty("completeItemNum", performances.size());
        JsonObject multiplayer = new JsonObject();
        multiplayer.add("performanceList", performances);
        JsonObject result = new JsonObject();
        result.add("roomRecord", roomRecord);
        result.add("roomStatistics", statistics);
        result.add("multiplayerPerformance", multiplayer);
        result.add("roomPlayers", room.getAsJsonArray("players"));
        return result;
    }

    /** SeriesLiveDetailResponse: the stored series, with the subscription of this user and the count of subscribers. */
    private JsonObject series(long seriesId, JsonObject user) {
        JsonObject series = storedSeries(seriesId).deepCopy();
        long count = series.remove("subscribedUserCount").getAsLong();
        for (JsonObject other : server.users.values()) {
            if (subscribed(other, seriesId)) {
                count++;
            }
        }
        JsonObject subscribeInfo = new JsonObject();
        subscribeInfo.addProperty("subscribed", user != null && subscribed(user, seriesId));
        subscribeInfo.addProperty("subscribedUserCount", count);
        series.add("subscribeInfo", subscribeInfo);
        return series;
    }

    private JsonObject storedSeries(long seriesId) {
        for (JsonElement element : data.getAsJsonArray("series")) {
            if (element.getAsJsonObject().get("id").getAsLong() == seriesId) {
                return element.getAsJsonObject();
            }
        }
        throw new StandInServer.Failure("SERIES_NOT_FOUND", "This series does not exist");
    }

    private static boolean subscribed(JsonObject user, long seriesId) {
        return user.has("subscribedSeries") && user.getAsJsonArray("subscribedSeries").contains(new JsonPrimitive(seriesId));
    }

    /** Subscribes the user to a series, or cancels it; subscribing twice or cancelling what is not subscribed is refused. */
    private void subscribe(JsonObject user, long seriesId, boolean subscribe) {
        storedSeries(seriesId);
        if (subscribed(user, seriesId) == subscribe) {
            throw new StandInServer.Failure("PARAM_INVALID", subscribe ? "Already subscribed" : "Not subscribed");
        }
        if (!user.has("subscribedSeries")) {
            user.add("subscribedSeries", new JsonArray());
        }
        JsonArray list = user.getAsJsonArray("subscribedSeries");
        if (subscribe) {
            list.add(seriesId);
        } else {
            list.remove(new JsonPrimitive(seriesId));
        }
    }

    /** The last six weeks (from Monday) or months, oldest first, each with the sums of the history's records in it. */
    private JsonArray periods(int field) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if (field == Calendar.MONTH) {
            start.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            start.add(Calendar.DAY_OF_MONTH, -((start.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        }
        start.add(field, -5);
        JsonArray periods = new JsonArray();
        // Two periods after the current one, their dates hidden, let the graph centre the current period.
        for (int i = 0; i < 8; i++) {
            long from = start.getTimeInMillis();
            start.add(field, 1);
            long to = start.getTimeInMillis();
            JsonObject sums = sums(from, to);
            JsonObject period = new JsonObject();
            period.addProperty("startTime", from);
            period.addProperty("endTime", to - 1);
            period.addProperty("includesToday", i == 5);
            period.addProperty("isDateInfoHidden", i > 5);
            sums.add("period", period);
            periods.add(sums);
        }
        return periods;
    }

    /** RecordTotalData over the whole history: totals, training days, the longest run of consecutive days, the best day. */
    private JsonObject career() {
        JsonObject sums = sums(Long.MIN_VALUE, Long.MAX_VALUE);
        java.util.TreeMap<Long, Long> caloriesByDay = new java.util.TreeMap<>();
        for (JsonElement element : data.getAsJsonArray("history")) {
            caloriesByDay.merge(day(element.getAsJsonObject()), element.getAsJsonObject().get("calories").getAsLong(), Long::sum);
        }
        long best = caloriesByDay.values().stream().mapToLong(Long::longValue).max().orElse(0);
        long run = 0;
        long longest = 0;
        Long previous = null;
        for (long day : caloriesByDay.keySet()) {
            run = previous != null && day == previous + 1 ? run + 1 : 1;
            longest = Math.max(longest, run);
            previous = day;
        }
        JsonObject total = new JsonObject();
        total.addProperty("totalTrainingDuration", sums.get("duration").getAsLong());
        total.addProperty("totalEffectiveTrainingDays", sums.get("days").getAsLong());
        total.addProperty("bestContinuedEffectiveTrainingDays", longest);
        total.addProperty("totalTrainingRepeats", sums.get("repeats").getAsLong());
        total.addProperty("totalBurnedCalories", sums.get("calories").getAsLong());
        total.addProperty("highestBurnedCalories", best);
        total.add("followedCoaches", sums.get("followedCoaches"));
        total.add("subjectsDuration", sums.get("subjectsDuration"));
        return total;
    }

    /**
     * RecordData sums of the history's records that ended in [from, to): time (ms), calories, sessions, distinct
     * days, and the time (ms) by course category and by coach.
     */
    private JsonObject sums(long from, long to) {
        long duration = 0;
        long calories = 0;
        int repeats = 0;
        java.util.Set<Long> days = new java.util.HashSet<>();
        Map<String, JsonObject> subjects = new LinkedHashMap<>();
        Map<Long, JsonObject> coaches = new LinkedHashMap<>();
        for (JsonElement element : data.getAsJsonArray("history")) {
            JsonObject record = element.getAsJsonObject();
            long time = time(record);
            if (time < from || time >= to) {
                continue;
            }
            long minutes = record.get("durationMinutes").getAsLong();
            duration += minutes * 60_000L;
            calories += record.get("calories").getAsLong();
            repeats++;
            days.add(day(record));
            JsonObject course = course(record.get("contentId").getAsLong());
            JsonObject category = course.getAsJsonObject("contentInfo").getAsJsonArray("categories").get(0).getAsJsonObject();
            JsonObject subject = subjects.computeIfAbsent(category.get("code").getAsString(), code -> {
                JsonObject created = new JsonObject();
                created.addProperty("code", code);
                created.addProperty("name", category.get("name").getAsString());
                created.addProperty("duration", 0L);
                return created;
            });
            subject.addProperty("duration", subject.get("duration").getAsLong() + minutes * 60_000L);
            JsonObject coach = course.getAsJsonArray("coaches").get(0).getAsJsonObject();
            JsonObject followed = coaches.computeIfAbsent(coach.get("id").getAsLong(), id -> {
                JsonObject created = new JsonObject();
                created.addProperty("id", id);
                created.addProperty("name", coach.get("shortName").getAsString());
                created.addProperty("avatar", coach.get("avatar").getAsString());
                created.addProperty("duration", 0L);
                created.addProperty("liveCourseRepeats", 0);
                return created;
            });
            followed.addProperty("duration", followed.get("duration").getAsLong() + minutes * 60_000L);
        }
        JsonObject sums = new JsonObject();
        sums.addProperty("duration", duration);
        sums.addProperty("calories", calories);
        sums.addProperty("repeats", repeats);
        sums.addProperty("days", days.size());
        JsonArray subjectList = new JsonArray();
        subjects.values().forEach(subjectList::add);
        JsonArray coachList = new JsonArray();
        coaches.values().forEach(coachList::add);
        sums.add("subjectsDuration", subjectList);
        sums.add("followedCoaches", coachList);
        return sums;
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
        long end = time(record);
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

    /**
     * The course detail: a live course (broadcastType LIVE, contentInfo.id its live id) gets the live class's liveInfo
     * from the community's bookings, so booking on the live list and cancelling here change the same state.
     */
    private JsonObject detail(long contentId, JsonObject user) {
        JsonObject course = course(contentId);
        if (!"LIVE".equals(course.getAsJsonObject("course").get("broadcastType").getAsString())) {
            return course;
        }
        JsonObject live = course.deepCopy();
        live.add("liveInfo", server.community.liveInfo(course.getAsJsonObject("contentInfo").get("id").getAsLong(),
                user == null ? null : user.get("accountId").getAsString()));
        return live;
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
            long time = time(entry);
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

    /**
     * The time of an entry given as whole days before now ("daysAgo"), or as noon of a day ("day", default the 10th)
     * some months before this one ("monthsAgo").
     */
    private static long time(JsonObject entry) {
        if (entry.has("monthsAgo")) {
            Calendar time = Calendar.getInstance();
            time.add(Calendar.MONTH, -entry.get("monthsAgo").getAsInt());
            time.set(Calendar.DAY_OF_MONTH, entry.has("day") ? entry.get("day").getAsInt() : 10);
            time.set(Calendar.HOUR_OF_DAY, 12);
            time.set(Calendar.MINUTE, 0);
            return time.getTimeInMillis();
        }
        return System.currentTimeMillis() - (entry.has("daysAgo") ? entry.get("daysAgo").getAsLong() : 0) * DAY;
    }

    /** The calendar day (in this JVM's time zone) of an entry's time. */
    private static long day(JsonObject entry) {
        return java.time.Instant.ofEpochMilli(time(entry)).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toEpochDay();
    }
}
