package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plans, assessment and challenges of the server stand-in (StandInServer). The plans are data.json's "plans" catalogue:
 * each a week of days (rest days and course days) repeated for its cycle of weeks. Per user it keeps the plans
 * collected, the plans joined (a user plan that runs from the day it is joined until it is cancelled), the plans it
 * built itself, and its latest fitness assessment: started, its course reported done by the mirror, its questionnaire
 * (data.json's "assessment") answered; answers that leave a required question out are refused.
 */
final class PlanRoutes {

    /** What one user has done with plans and the fitness assessment. */
    private static final class UserState {
        final Set<Long> favorites = new LinkedHashSet<>();
        final List<JsonObject> userPlans = new ArrayList<>();
        /** The self-built plans (PlanRecords), newest first. */
        final List<JsonObject> ugcPlans = new ArrayList<>();
        /** The latest assessment (MeasureStatus: measureId, status, measureTime), null before the first one starts. */
        JsonObject measure;
        /** The answers given to the latest assessment's questionnaire (MeasureAnswer). */
        JsonObject answers;
    }

    private static final long DAY = 24L * 3600 * 1000;

    private final StandInServer server;
    private final JsonObject data;
    private final Map<String, UserState> states = new ConcurrentHashMap<>();
    private long nextUserPlanId = 1000;
    private long nextMeasureId = 500;
    private long nextUgcPlanId = 9000;

    PlanRoutes(StandInServer server) {
        this.server = server;
        this.data = server.data.getAsJsonObject("plans");

        server.route("/plan/v2/favorite/my", request -> {
            UserState state = state(request.requireUser());
            JsonArray list = new JsonArray();
            synchronized (this) {
                for (long planId : page(new ArrayList<>(state.favorites), request)) {
                    list.add(card(plan(planId), state));
                }
            }
            return list;
        });
        server.route("/plan/v2/favorite/add", request -> {
            UserState state = state(request.requireUser());
            synchronized (this) {
                state.favorites.add(plan(request.number("id", 0)).get("planId").getAsLong());
            }
            return null;
        });
        server.route("/plan/v2/favorite/remove", request -> {
            UserState state = state(request.requireUser());
            synchronized (this) {
                state.favorites.remove(request.number("id", 0));
            }
            return null;
        });
        server.route("/user-plan/v2/page", request -> {
            UserState state = state(request.requireUser());
            synchronized (this) {
                // Progressing plans first, then the ended ones, latest end first.
                List<JsonObject> sorted = new ArrayList<>(state.userPlans);
                sorted.sort((a, b) -> a.get("progressing").getAsBoolean() != b.get("progressing").getAsBoolean()
                        ? (a.get("progressing").getAsBoolean() ? -1 : 1)
                        : Long.compare(endTime(b), endTime(a)));
                JsonArray records = new JsonArray();
                for (JsonObject userPlan : page(sorted, request)) {
                    records.add(record(userPlan));
                }
                return pageOf(records, sorted.size(), request);
            }
        });
        server.route("/user-plan/v2/detail/v2", request -> detail(request));
        // CourseApi.getPlanPreview: the plan alone (a self-built plan's preview before it goes online).
        server.route("/plan/v2/detail", request -> detail(request));
        server.route("/user-plan/v2/join", request -> {
            JsonObject user = request.requireUser();
            UserState state = state(user);
            synchronized (this) {
                JsonObject plan = plan(request.number("planId", 0));
                long progressing = state.userPlans.stream().filter(p -> p.get("progressing").getAsBoolean()).count();
                if (state.userPlans.stream().anyMatch(p -> p.get("progressing").getAsBoolean()
                        && p.get("planId").getAsLong() == plan.get("planId").getAsLong())) {
                    throw new StandInServer.Failure("PLAN_ALREADY_JOINED", "You are already practising this plan");
                }
                if (progressing >= data.get("maxAllowJoinCount").getAsInt()) {
                    throw new StandInServer.Failure("PLAN_JOIN_LIMIT", "You are practising as many plans as you can");
                }
                JsonObject userPlan = new JsonObject();
                userPlan.addProperty("userPlanId", nextUserPlanId++);
                userPlan.addProperty("planId", plan.get("planId").getAsLong());
                userPlan.addProperty("accountId", user.get("accountId").getAsString());
                userPlan.addProperty("joinDate", LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                userPlan.addProperty("status", "PROGRESSING");
                userPlan.addProperty("progressing", true);
                state.userPlans.add(userPlan);
                JsonObject joined = new JsonObject();
                joined.addProperty("id", plan.get("planId").getAsLong());
                joined.addProperty("name", plan.get("name").getAsString());
                joined.addProperty("status", "PROGRESSING");
                joined.addProperty("userPlanId", userPlan.get("userPlanId").getAsLong());
                joined.addProperty("joinDate", userPlan.get("joinDate").getAsLong());
                return joined;
            }
        });
        server.route("/user-plan/v2/cancel", request -> {
            UserState state = state(request.requireUser());
            synchronized (this) {
                JsonObject userPlan = userPlan(state, request.number("userPlanId", 0));
                if (userPlan == null || !userPlan.get("progressing").getAsBoolean()) {
                    throw new StandInServer.Failure("USER_PLAN_NOT_PROGRESSING", "This plan is not being practised");
                }
                userPlan.addProperty("status", "CANCELED");
                userPlan.addProperty("progressing", false);
                userPlan.addProperty("endTime", System.currentTimeMillis());
            }
            return null;
        });
        // Self-built plans: the plan editor (the Flutter pages custom_plan_title_create and custom_plan_course_editor, which
        // are not in the tree) saves one; its path is not in the tree either, so /plan/v2/ugc/save is this stand-in's name
        // for it. A saved plan is listed as SAVED until the plan's preview puts it online (/plan/v2/ugc/online).
        server.route("/plan/v2/ugc/save", request -> {
            UserState state = state(request.requireUser());
            synchronized (this) {
                JsonObject plan = request.number("id", 0) == 0 ? null : ugcPlan(state, request.number("id", 0));
                if (plan == null) {
                    plan = new JsonObject();
                    plan.addProperty("id", String.valueOf(nextUgcPlanId++));
                    plan.addProperty("status", "SAVED");
                    plan.addProperty("currentUserJoinCount", "0");
                    state.ugcPlans.add(0, plan);
                }
                for (String name : new String[]{"name", "cycle", "frequency", "dailyTime"}) {
                    if (request.body.has(name)) {
                        plan.add(name, request.body.get(name));
                    }
                }
                return plan.get("id").getAsString();
            }
        });
        server.route("/plan/v2/ugc/mine/page", request -> {
            UserState state = state(request.requireUser());
            synchronized (this) {
                JsonArray records = new JsonArray();
                for (JsonObject plan : page(state.ugcPlans, request)) {
                    records.add(plan.deepCopy());
                }
                return pageOf(records, state.ugcPlans.size(), request);
            }
        });
        server.route("/plan/v2/ugc/online", request -> {
            UserState state = state(request.requireUser());
            synchronized (this) {
                JsonObject plan = ugcPlan(state, request.number("id", 0));
                if (plan == null) {
                    throw new StandInServer.Failure("1125100006", "This plan is no longer offered");
                }
                plan.addProperty("status", "ONLINE");
            }
            return null;
        });
        server.route("/plan/v2/ugc/remove", request -> {
            UserState state = state(request.requireUser());
            synchronized (this) {
                state.ugcPlans.remove(ugcPlan(state, request.number("id", 0)));
            }
            return null;
        });
        // A like of a practiser's user plan, kept in the liked user plan (the accounts that like it).
        server.route("/user-plan/v2/like", request -> like(request, true));
        server.route("/user-plan/v2/like/cancel", request -> like(request, false));
        server.route("/plan/v2/user-plan/processing/list", request -> participants(request, true));
        server.route("/plan/v2/user-plan/finished/list", request -> participants(request, false));

        // The fitness assessment: the phone starts it, the mirror plays its course and reports the training done
        // (/measure/complete-training), then the phone answers the questionnaire.
        server.route("/measure/get-user-latest-measure-status", request -> {
            UserState state = state(request.requireUser());
            synchronized (this) {
                if (state.measure != null) {
                    return state.measure;
                }
                JsonObject status = new JsonObject();
                status.addProperty("measureId", 0);
                status.addProperty("status", "INIT");
                return status;
            }
        });
        server.route("/measure/start", request -> {
            UserState state = state(request.requireUser());
            synchronized (this) {
                state.measure = new JsonObject();
                state.measure.addProperty("measureId", nextMeasureId++);
                state.measure.addProperty("status", "INIT");
                JsonObject start = new JsonObject();
                start.add("measureId", state.measure.get("measureId"));
                start.add("contentId", data.getAsJsonObject("assessment").get("contentId"));
                return start;
            }
        });
        server.route("/measure/complete-training", request -> {
            UserState state = state(request.requireUser());
            synchronized (this) {
                if (state.measure == null || state.measure.get("measureId").getAsLong() != request.number("measureId", -1)) {
                    throw new StandInServer.Failure("MEASURE_NOT_FOUND", "No such assessment");
                }
                state.measure.addProperty("status", "TRAINING_COMPLETED");
                state.measure.addProperty("measureTime", System.currentTimeMillis());
            }
            return null;
        });
        server.route("/measure/questionnaire/get", request -> {
            request.requireUser();
            JsonObject assessment = data.getAsJsonObject("assessment");
            JsonObject questionnaire = new JsonObject();
            questionnaire.add("questionnaireCode", assessment.get("questionnaireCode"));
            questionnaire.add("questions", assessment.get("questions"));
            return questionnaire;
        });
        server.route("/measure/get-user-latest-answer", request -> {
            UserState state = state(request.requireUser());
            synchronized (this) {
                return state.answers != null ? state.answers : new JsonObject();
            }
        });
        server.route("/measure/complete-answer", request -> {
            UserState state = state(request.requireUser());
            synchronized (this) {
                if (state.measure == null || state.measure.get("measureId").getAsLong() != request.number("measureId", -1)
                        || !"TRAINING_COMPLETED".equals(state.measure.get("status").getAsString())) {
                    throw new StandInServer.Failure("MEASURE_NOT_TRAINED", "Finish the assessment course on the mirror first");
                }
                Set<String> answered = new LinkedHashSet<>();
                JsonArray items = request.body.has("items") ? request.body.getAsJsonArray("items") : new JsonArray();
                for (JsonElement item : items) {
                    JsonElement answer = item.getAsJsonObject().get("answer");
                    if (answer != null && !answer.isJsonNull()) {
                        answered.add(item.getAsJsonObject().get("questionCode").getAsString());
                    }
                }
                for (JsonElement question : data.getAsJsonObject("assessment").getAsJsonArray("questions")) {
                    JsonObject q = question.getAsJsonObject();
                    if (q.get("required").getAsBoolean() && !answered.contains(q.get("code").getAsString())) {
                        throw new StandInServer.Failure("MEASURE_ANSWER_MISSING", "Please answer: " + q.get("title").getAsString());
                    }
                }
                state.answers = request.body.deepCopy();
                state.measure.addProperty("status", "ANSWER_COMPLETED");
            }
            return null;
        });

        // sweep
        // The personalised-plan questionnaire (PlanQuestionnaireBean): its questions, and the user's answers kept per
        // question code. Answers sent without skip are the four sport-style questions: the style whose score is their
        // average score (rounded) is kept as the user's SPORT_STYLE answer.
        server.route("/plan/questionnaire/get", request -> {
            JsonObject user = request.requireUser();
            JsonObject bean = new JsonObject();
            bean.add("questionnaire", PLAN_QUESTIONNAIRE);
            synchronized (this) {
                bean.add("questionAnswers", user.has("planQuestionAnswers") ? user.get("planQuestionAnswers").deepCopy() : new JsonArray());
            }
            return bean;
        });
        server.route("/plan/questionnaire/submit", request -> {
            JsonObject user = request.requireUser();
            JsonArray given = request.body.getAsJsonArray("answers");
            if (given == null || given.isEmpty()) {
                throw new StandInServer.Failure("PARAM_INVALID", "No answers");
            }
            synchronized (this) {
                JsonArray kept = user.has("planQuestionAnswers") ? user.getAsJsonArray("planQuestionAnswers") : new JsonArray();
                user.add("planQuestionAnswers", kept);
                double scores = 0;
                for (JsonElement answer : given) {
                    JsonObject item = answer.getAsJsonObject();
                    keepPlanAnswer(kept, item.get("questionCode").getAsString(), item.getAsJsonArray("answers"));
                    for (JsonElement option : item.getAsJsonArray("answers")) {
                        JsonElement score = option.getAsJsonObject().get("score");
                        scores += score == null || score.isJsonNull() ? 0 : Double.parseDouble(score.getAsString());
                    }
                }
                if (!request.body.has("skip") || !request.body.get("skip").getAsBoolean()) {
                    long style = Math.round(scores / given.size());
                    for (JsonElement question : PLAN_QUESTIONNAIRE.getAsJsonArray("questions")) {
                        if ("SPORT_STYLE".equals(question.getAsJsonObject().get("code").getAsString())) {
                            for (JsonElement option : question.getAsJsonObject().getAsJsonArray("answers")) {
                                if (Long.parseLong(option.getAsJsonObject().get("score").getAsString()) == style) {
                                    JsonObject chosen = new JsonObject();
                                    chosen.add("code", option.getAsJsonObject().get("code"));
                                    chosen.add("score", option.getAsJsonObject().get("score"));
                                    JsonArray styleAnswer = new JsonArray();
                                    styleAnswer.add(chosen);
                                    keepPlanAnswer(kept, "SPORT_STYLE", styleAnswer);
                                }
                            }
                        }
                    }
                }
            }
            return null;
        });

        // The assessment course (MeasureCourseDetail): data.json's assessment course, with the user's latest assessment.
        server.route("/measure/course/detail", request -> {
            UserState state = state(request.requireUser());
            JsonObject detail = new JsonObject();
            detail.add("contentId", data.getAsJsonObject("assessment").get("contentId"));
            detail.add("id", data.getAsJsonObject("assessment").get("contentId"));
            detail.addProperty("name", "Fitness assessment");
            detail.addProperty("description", "A short course that measures your strength, endurance and flexibility.");
            detail.addProperty("duration", 15 * 60);
            synchronized (this) {
                String status = state.measure == null ? "" : state.measure.get("status").getAsString();
                detail.addProperty("measured", "TRAINING_COMPLETED".equals(status) || "ANSWER_COMPLETED".equals(status));
                detail.addProperty("questioned", "ANSWER_COMPLETED".equals(status));
                if (state.measure != null && state.measure.has("measureTime")) {
                    detail.add("latestMeasureTime", state.measure.get("measureTime"));
                }
            }
            return detail;
        });

        // Body measurements that the mirror took (BodySurvey), a page at a time, newest first.
        server.route("/user/body-surveying/page", request -> {
            request.requireUser();
            int number = (int) request.number("pageNumber", 1);
            int size = (int) request.number("pageSize", 10);
            JsonArray records = new JsonArray();
            for (int i = (number - 1) * size; i >= 0 && i < BODY_SURVEYS.size() && i < number * size; i++) {
                records.add(BODY_SURVEYS.get(i));
            }
            JsonObject page = new JsonObject();
            page.addProperty("current", number);
            page.addProperty("size", size);
            page.addProperty("total", BODY_SURVEYS.size());
            page.add("records", records);
            return page;
        });

        // The plan list's filter tags (PlanConfig), the only config key the app asks for here.
        server.route("/frontend/config/list", request -> {
            JsonObject config = new JsonObject();
            for (JsonElement key : request.body.getAsJsonArray("keys")) {
                if ("plan_pgc_app_filter_tags".equals(key.getAsString())) {
                    config.add("plan_pgc_app_filter_tags", JsonParser.parseString("[{'code':'FAT_LOSS','name':'Fat loss'},"
                            + "{'code':'STRENGTH','name':'Strength'},{'code':'BEGINNER','name':'Beginner'}]"));
                }
            }
            return config;
        });
    }

    private UserState state(JsonObject user) {
        return states.computeIfAbsent(user.get("accountId").getAsString(), id -> new UserState());
    }

    private JsonObject plan(long planId) {
        for (JsonElement plan : data.getAsJsonArray("catalogue")) {
            if (plan.getAsJsonObject().get("planId").getAsLong() == planId) {
                return plan.getAsJsonObject();
            }
        }
        throw new StandInServer.Failure("1125100006", "This plan is no longer offered");
    }

    private static JsonObject userPlan(UserState state, long userPlanId) {
        for (JsonObject userPlan : state.userPlans) {
            if (userPlan.get("userPlanId").getAsLong() == userPlanId) {
                return userPlan;
            }
        }
        return null;
    }

    private static JsonObject ugcPlan(UserState state, long id) {
        for (JsonObject plan : state.ugcPlans) {
            if (plan.get("id").getAsLong() == id) {
                return plan;
            }
        }
        return null;
    }

    /** A self-built plan in the catalogue's form: a UGC plan whose days the course editor has not filled. */
    private static JsonObject asPlan(JsonObject ugcPlan) {
        JsonObject plan = new JsonObject();
        plan.addProperty("planId", ugcPlan.get("id").getAsLong());
        plan.addProperty("type", "UGC");
        for (String name : new String[]{"name", "cycle", "frequency", "dailyTime"}) {
            plan.add(name, ugcPlan.get(name));
        }
        plan.add("days", new JsonArray());
        return plan;
    }

    private static long endTime(JsonObject userPlan) {
        return userPlan.has("endTime") ? userPlan.get("endTime").getAsLong() : Long.MAX_VALUE;
    }

    private static <T> List<T> page(List<T> all, StandInServer.Request request) {
        int size = (int) request.number("pageSize", 30);
        int from = (int) Math.min(all.size(), (request.number("pageNumber", 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject pageOf(JsonArray records, int total, StandInServer.Request request) {
        int size = (int) request.number("pageSize", 30);
        JsonObject page = new JsonObject();
        page.addProperty("current", request.number("pageNumber", 1));
        page.addProperty("size", size);
        page.addProperty("total", total);
        page.addProperty("pages", (total + size - 1) / size);
        page.add("records", records);
        return page;
    }

    private static int weeks(JsonObject plan) {
        return plan.get("cycle").getAsInt();
    }

    private static JsonArray week(JsonObject plan) {
        return plan.getAsJsonArray("days");
    }

    private static int courseCount(JsonObject plan) {
        int perWeek = 0;
        for (JsonElement day : week(plan)) {
            perWeek += courses(day.getAsJsonObject()).size();
        }
        return perWeek * weeks(plan);
    }

    private static JsonArray courses(JsonObject day) {
        return day.has("courses") ? day.getAsJsonArray("courses") : new JsonArray();
    }

    /** The plan's course as the app reads it (PlanCourse); its status and date are the user plan's, when joined. */
    private static JsonObject course(JsonObject course, int day, long scheduleDate) {
        JsonObject item = new JsonObject();
        item.addProperty("contentId", course.get("contentId").getAsString());
        item.addProperty("name", course.get("name").getAsString());
        item.addProperty("period", course.get("period").getAsLong());
        item.addProperty("trial", course.has("trial") && course.get("trial").getAsBoolean());
        JsonObject member = new JsonObject();
        member.addProperty("isMember", course.has("member") && course.get("member").getAsBoolean());
        item.add("contentMember", member);
        item.addProperty("day", day);
        item.addProperty("scheduleDate", scheduleDate);
        item.addProperty("originalScheduleDate", scheduleDate);
        item.addProperty("status", "PENDING");
        return item;
    }

    /** The plan's days, dated from the day it was joined (or undated when it is not joined). */
    private static JsonArray days(JsonObject plan, long startDate) {
        JsonArray days = new JsonArray();
        for (int w = 0; w < weeks(plan); w++) {
            for (int d = 0; d < week(plan).size(); d++) {
                JsonObject template = week(plan).get(d).getAsJsonObject();
                int index = w * week(plan).size() + d;
                long date = startDate == 0 ? 0 : startDate + index * DAY;
                JsonObject day = new JsonObject();
                day.addProperty("day", index + 1);
                day.addProperty("scheduleDate", date);
                day.addProperty("restDay", template.has("restDay") && template.get("restDay").getAsBoolean());
                day.addProperty("status", "PENDING");
                JsonArray courses = new JsonArray();
                for (JsonElement course : courses(template)) {
                    courses.add(course(course.getAsJsonObject(), index + 1, date));
                }
                day.addProperty("courseCount", courses.size());
                day.add("courses", courses);
                days.add(day);
            }
        }
        return days;
    }

    private static JsonArray scheduleWeeks(JsonArray days, JsonObject plan) {
        JsonArray weeks = new JsonArray();
        int perWeek = week(plan).size();
        for (int w = 0; w < weeks(plan); w++) {
            JsonObject week = new JsonObject();
            week.addProperty("week", w + 1);
            JsonArray weekDays = new JsonArray();
            int courses = 0;
            for (int d = 0; d < perWeek; d++) {
                JsonObject day = days.get(w * perWeek + d).getAsJsonObject();
                courses += day.get("courseCount").getAsInt();
                weekDays.add(day);
            }
            week.addProperty("courseCount", courses);
            week.add("planScheduleDays", weekDays);
            weeks.add(week);
        }
        return weeks;
    }

    /** A card of a collected plan (PlanHighQualityEntity). */
    private JsonObject card(JsonObject plan, UserState state) {
        JsonObject card = new JsonObject();
        for (String name : new String[]{"planId", "name", "type", "cycle", "frequency", "dailyTime", "intensity", "description", "imageUrl"}) {
            card.add(name, plan.get(name));
        }
        card.addProperty("courseCount", courseCount(plan));
        JsonObject progressing = progressingPlan(state, plan.get("planId").getAsLong());
        card.addProperty("progressing", progressing != null);
        if (progressing != null) {
            card.add("userPlanId", progressing.get("userPlanId"));
        }
        card.addProperty("h5DetailSwitchOpen", false);
        return card;
    }

    private static JsonObject progressingPlan(UserState state, long planId) {
        for (JsonObject userPlan : state.userPlans) {
            if (userPlan.get("planId").getAsLong() == planId && userPlan.get("progressing").getAsBoolean()) {
                return userPlan;
            }
        }
        return null;
    }

    /** A user plan as "My plans" lists it (EndPlanDTOs). */
    private JsonObject record(JsonObject userPlan) {
        JsonObject plan = plan(userPlan.get("planId").getAsLong());
        JsonObject record = new JsonObject();
        record.addProperty("accountId", userPlan.get("accountId").getAsLong());
        record.add("userPlanId", userPlan.get("userPlanId"));
        record.add("planId", plan.get("planId"));
        record.add("name", plan.get("name"));
        record.add("planType", plan.get("type"));
        record.add("imageUrl", plan.get("imageUrl"));
        record.add("consultantName", plan.get("consultantName"));
        record.add("cycle", plan.get("cycle"));
        record.add("frequency", plan.get("frequency"));
        record.add("dailyTime", plan.get("dailyTime"));
        record.addProperty("courseCount", courseCount(plan));
        record.addProperty("completedCourseCount", 0);
        record.addProperty("planDays", weeks(plan) * week(plan).size());
        record.addProperty("completedDays", 0);
        record.add("status", userPlan.get("status"));
        record.add("progressing", userPlan.get("progressing"));
        if (userPlan.has("endTime")) {
            record.add("endTime", userPlan.get("endTime"));
        } else {
            // A plan being practised ends when its weeks from the join day are over.
            record.addProperty("endTime", userPlan.get("joinDate").getAsLong() + weeks(plan) * 7L * 86_400_000L);
        }
        record.addProperty("h5DetailSwitchOpen", false);
        return record;
    }

    /** The plan's detail (UserPlanDetail): with the user's plan when one is asked for, else their latest of this plan. */
    private Object detail(StandInServer.Request request) {
        UserState state = state(request.requireUser());
        synchronized (this) {
            JsonObject userPlan = userPlan(state, request.number("userPlanId", 0));
            long planId = userPlan != null ? userPlan.get("planId").getAsLong() : request.number("planId", 0);
            JsonObject plan = ugcPlan(state, planId) != null ? asPlan(ugcPlan(state, planId)) : plan(planId);
            if (userPlan == null) {
                for (JsonObject candidate : state.userPlans) {
                    if (candidate.get("planId").getAsLong() == plan.get("planId").getAsLong()) {
                        userPlan = candidate;
                    }
                }
            }
            JsonObject detail = new JsonObject();
            detail.add("id", plan.get("planId"));
            for (String name : new String[]{"planId", "name", "type", "cycle", "frequency", "dailyTime", "description", "imageUrl", "consultantName"}) {
                detail.add(name, plan.get(name));
            }
            detail.addProperty("totalDays", weeks(plan) * week(plan).size());
            detail.addProperty("courseCount", courseCount(plan));
            detail.addProperty("isFavorite", state.favorites.contains(plan.get("planId").getAsLong()));
            long progressing = state.userPlans.stream().filter(p -> p.get("progressing").getAsBoolean()).count();
            detail.addProperty("hasProgressingUserPlan", progressing > 0);
            detail.addProperty("progressingUserPlanCount", progressing);
            detail.addProperty("maxAllowJoinCount", data.get("maxAllowJoinCount").getAsInt());
            detail.addProperty("joinCount", joiners(plan.get("planId").getAsLong(), true).size());
            JsonArray days = days(plan, userPlan == null ? 0 : userPlan.get("joinDate").getAsLong());
            detail.add("planScheduleWeeks", scheduleWeeks(days, plan));
            if (userPlan != null) {
                detail.addProperty("userPlanId", userPlan.get("userPlanId").getAsString());
                detail.add("userPlanStatus", userPlan.get("status"));
                if (userPlan.has("endTime")) {
                    detail.add("userPlanEndTime", userPlan.get("endTime"));
                }
                detail.add("planScheduleDays", days);
                detail.addProperty("planDays", days.size());
                detail.addProperty("completedDays", 0);
            }
            return detail;
        }
    }

    private Object like(StandInServer.Request request, boolean like) {
        String liker = request.requireUser().get("accountId").getAsString();
        synchronized (this) {
            UserState liked = states.get(request.str("likedUserId"));
            JsonObject userPlan = liked == null ? null : userPlan(liked, request.number("userPlanId", 0));
            if (userPlan == null) {
                throw new StandInServer.Failure("USER_PLAN_NOT_FOUND", "This plan is not being practised");
            }
            if (!userPlan.has("likedBy")) {
                userPlan.add("likedBy", new JsonArray());
            }
            JsonArray likedBy = userPlan.getAsJsonArray("likedBy");
            likedBy.remove(new JsonPrimitive(liker));
            if (like) {
                likedBy.add(liker);
            }
        }
        return null;
    }

    /** The users practising (or who have practised) a plan, with their user plans. */
    private List<Map.Entry<JsonObject, JsonObject>> joiners(long planId, boolean progressing) {
        List<Map.Entry<JsonObject, JsonObject>> joiners = new ArrayList<>();
        for (Map.Entry<String, UserState> entry : states.entrySet()) {
            for (JsonObject userPlan : entry.getValue().userPlans) {
                if (userPlan.get("planId").getAsLong() == planId && userPlan.get("progressing").getAsBoolean() == progressing) {
                    joiners.add(Map.entry(server.users.get(entry.getKey()), userPlan));
                }
            }
        }
        return joiners;
    }

    /** PlanPracticingListEntity / PlanPracticedListEntity rows. */
    private Object participants(StandInServer.Request request, boolean progressing) {
        String viewer = request.requireUser().get("accountId").getAsString();
        synchronized (this) {
            JsonObject plan = plan(request.number("planId", 0));
            JsonArray list = new JsonArray();
            List<Map.Entry<JsonObject, JsonObject>> joiners = joiners(plan.get("planId").getAsLong(), progressing);
            for (Map.Entry<JsonObject, JsonObject> joiner : joiners) {
                JsonObject row = new JsonObject();
                row.add("accountId", joiner.getKey().get("accountId"));
                row.add("accountName", joiner.getKey().get("username"));
                row.add("planId", plan.get("planId"));
                row.addProperty("courseCount", courseCount(plan));
                row.addProperty("completedCourseCount", 0);
                row.addProperty("joinCount", joiners.size());
                if (progressing) {
                    row.add("userPlanId", joiner.getValue().get("userPlanId"));
                    row.add("status", joiner.getValue().get("status"));
                    row.addProperty("planDays", weeks(plan) * week(plan).size());
                    JsonArray likedBy = joiner.getValue().has("likedBy") ? joiner.getValue().getAsJsonArray("likedBy") : new JsonArray();
                    row.addProperty("likedCount", likedBy.size());
                    row.addProperty("currentUserLiked", likedBy.contains(new JsonPrimitive(viewer)));
                } else {
                    row.add("endTime", joiner.getValue().get("endTime"));
                    row.addProperty("hasCompletedPlan", "COMPLETED".equals(joiner.getValue().get("status").getAsString()));
                }
                list.add(row);
            }
            return list;
        }
    }

    // sweep
    /** Replaces the kept answer to the question code (AnswersBeanX: questionCode, answers of code and score). */
    private static void keepPlanAnswer(JsonArray kept, String code, JsonArray answers) {
        for (int i = kept.size() - 1; i >= 0; i--) {
            if (code.equals(kept.get(i).getAsJsonObject().get("questionCode").getAsString())) {
                kept.remove(i);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("questionCode", code);
        answer.add("answers", answers.deepCopy());
        kept.add(answer);
    }

    /** QuestionnaireBean of the personalised plan: code, questions (code, title, desc, supplement, answers). */
    private static final JsonObject PLAN_QUESTIONNAIRE = JsonParser.parseString("{'code':'PERSONAL_PLAN','questions':["
            + "{'code':'SPORT_STYLE','title':'Your training style','desc':'Pick the style that suits you best','answers':["
            + "{'code':'A','text':'Steady','score':'1','supplement':'Calm, even sessions that build a habit'},"
            + "{'code':'B','text':'Balanced','score':'2','supplement':'A mix of effort and recovery'},"
            + "{'code':'C','text':'Intense','score':'3','supplement':'Hard sessions that push your limits'}]},"
            + "{'code':'TRAINING_GOAL','title':'Your goal','desc':'What do you want from training?','answers':["
            + "{'code':'A','text':'Lose fat','score':'1'},{'code':'B','text':'Build muscle','score':'2'},"
            + "{'code':'C','text':'Relax','score':'3'},{'code':'D','text':'Get stronger','score':'4'}]},"
            + "{'code':'REDUCE_FAT_GOAL','title':'How fast?','answers':["
            + "{'code':'A','text':'Gently','score':'1','supplement':'Half a kilo a week'},"
            + "{'code':'B','text':'Steadily','score':'2','supplement':'Three quarters of a kilo a week'},"
            + "{'code':'C','text':'Quickly','score':'3','supplement':'One kilo a week'}]},"
            + "{'code':'GAIN_MUSCLES_GOAL','title':'Which parts?','answers':["
            + "{'code':'A','text':'Arms','score':'1'},{'code':'B','text':'Chest','score':'1'},"
            + "{'code':'C','text':'Back','score':'1'},{'code':'D','text':'Legs','score':'1'}]},"
            + "{'code':'COURSE_PREFERENCE','title':'Course preference','desc':'Which courses do you enjoy?','answers':["
            + "{'code':'A','text':'Strength','score':'1','supplement':'Weights and body-weight moves'},"
            + "{'code':'B','text':'Cardio','score':'2','supplement':'Dance, boxing and running'},"
            + "{'code':'C','text':'Yoga and stretching','score':'3','supplement':'Mobility and calm'}]},"
            + "{'code':'TRAINING_FREQUENCY','title':'How often','desc':'How many days a week can you train?',"
            + "'supplement':'You can change this later','answers':["
            + "{'code':'A','text':'2 days a week','score':'2'},{'code':'B','text':'3 days a week','score':'3'},"
            + "{'code':'C','text':'5 days a week','score':'5'}]},"
            + "{'code':'TRAINING_EXPECT','title':'Style quiz 1 of 4','desc':'What do you expect from a workout?','answers':["
            + "{'code':'A','text':'To feel calm','score':'1'},{'code':'B','text':'To feel fit','score':'2'},"
            + "{'code':'C','text':'To be exhausted','score':'3'}]},"
            + "{'code':'MOTION_STATE','title':'Style quiz 2 of 4','desc':'How active are you now?','answers':["
            + "{'code':'A','text':'Rarely active','score':'1'},{'code':'B','text':'Active now and then','score':'2'},"
            + "{'code':'C','text':'Active most days','score':'3'}]},"
            + "{'code':'STRESS_LEVEL','title':'Style quiz 3 of 4','desc':'How stressed do you feel?','answers':["
            + "{'code':'A','text':'Very stressed','score':'1'},{'code':'B','text':'A little','score':'2'},"
            + "{'code':'C','text':'Not at all','score':'3'}]},"
            + "{'code':'REDUCE_STRESS_WAY','title':'Style quiz 4 of 4','desc':'How do you unwind?','answers':["
            + "{'code':'A','text':'A quiet walk','score':'1'},{'code':'B','text':'A bike ride','score':'2'},"
            + "{'code':'C','text':'A hard run','score':'3'}]}]}").getAsJsonObject();

    /** BodySurvey.Record rows: status, createTime and measurementData (key, value in metres). */
    private static final JsonArray BODY_SURVEYS = JsonParser.parseString("["
            + "{'accountId':0,'status':'CALCULATING','createTime':1765700000000,'measurementData':[]},"
            + "{'accountId':0,'status':'FINISHED','createTime':1764500000000,'measurementData':["
            + "{'key':'Shoulder height difference','value':0.012},{'key':'Pelvic tilt','value':0.008},{'key':'Forward head','value':0.021}]},"
            + "{'accountId':0,'status':'FAILED','createTime':1763300000000,'measurementData':[]}]").getAsJsonArray();
}
