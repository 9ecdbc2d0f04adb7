package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;

/**
 * Stand-in for the back end's business-process engine, as the app's FlowManager drives it (common/process/...):
 * a process (pdid, defined in seed.json "processDefs") is a list of steps, each with its tpid, type
 * (ut = a page the app opens by androiduiclass, aut = automatic, end) and optional named paths.
 * completeTask moves along gonext/gosuccess (next), goprevious (back), goabort (end) or a named
 * path; a step's "action" (registered by a part) runs when it is left forward and may refuse.
 * Each running process keeps the variables its steps' endpoints store.
 */
public class Processes {
    public interface Action {
        /** Null to go on, or the refusal to answer. */
        Map<String, Object> run(Backend b, Map<String, Object> process);
    }

    static final Map<String, Action> ACTIONS = new HashMap<>();

    static void register(final Backend b) {
        b.mhss("common/process/doNewProcess", c -> {
            Map<String, Object> def = def(b, c.get("pdid"));
            if (def == null) {
                return fail("1", "未找到业务流程：" + c.get("pdid"));
            }
            Map<String, Object> process = new LinkedHashMap<>();
            process.put("piid", Backend.token());
            process.put("pdid", c.get("pdid"));
            process.put("at", 0);
            Map<String, Object> vars = new HashMap<>();
            if (c.get("varjson") != null) {
                vars.putAll(Backend.GSON.fromJson(c.get("varjson"), Map.class));
            }
            Map<String, Object> user = c.user();
            if (user != null) {
                vars.put("userid", user.get("userid"));
            }
            if (c.get("sfzhm") != null) {
                vars.put("sfzhm", c.get("sfzhm"));
            }
            process.put("vars", vars);
            b.map("processes").put((String) process.get("piid"), process);
            return ok(step(b, process));
        });
        b.mhss("common/process/getCurrentTpid", c -> {
            Map<String, Object> process = get(b, c.get("piid"));
            return process == null ? fail("1", "业务流程不存在") : ok(step(b, process));
        });
        b.mhss("common/process/completeTask", c -> {
            Map<String, Object> process = get(b, c.get("piid"));
            if (process == null) {
                return fail("1", "业务流程不存在");
            }
            Map<String, Object> current = steps(b, process).get((Integer) process.get("at"));
            if (!current.get("tpid").equals(c.get("curtpid", c.get("tpid")))) {
                return fail("1", "该环节已被提交，无法继续操作！");
            }
            String path = c.get("flowpath", "gonext");
            if (path.equals("gonext") || path.equals("gosuccess")) {
                Action action = ACTIONS.get(current.get("action"));
                Map<String, Object> refusal = action == null ? null : action.run(b, process);
                if (refusal != null) {
                    return refusal;
                }
            }
            move(b, process, path);
            return ok(step(b, process));
        });
        b.mhss("common/process/doAutMethod", c -> {
            Map<String, Object> process = get(b, c.get("piid"));
            return process == null ? fail("1", "业务流程不存在") : ok(step(b, process));
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> def(Backend b, String pdid) {
        // a request that names no process (binZhou's certification screen sends an empty pdid) gets the one defined under ""
        return (Map<String, Object>) b.map("processDefs").get(pdid == null ? "" : pdid);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> get(Backend b, String piid) {
        return piid == null ? null : (Map<String, Object>) b.map("processes").get(piid);
    }

    /** The variables of a running process (empty for an unknown one). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> vars(Backend b, String piid) {
        Map<String, Object> process = get(b, piid);
        return process == null ? new HashMap<String, Object>() : (Map<String, Object>) process.get("vars");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> steps(Backend b, Map<String, Object> process) {
        return (List<Map<String, Object>>) def(b, (String) process.get("pdid")).get("steps");
    }

    /** Moves along a path: next, back, to the end, or to the step a named path leads to. */
    @SuppressWarnings("unchecked")
    static void move(Backend b, Map<String, Object> process, String path) {
        List<Map<String, Object>> steps = steps(b, process);
        int at = (Integer) process.get("at");
        Map<String, Object> paths = (Map<String, Object>) steps.get(at).get("paths");
        // a step with a "route" goes on by the value of that process variable (e.g. the chosen way)
        Object way = ((Map<String, Object>) process.get("vars")).get(steps.get(at).get("route"));
        if (paths != null && way != null && paths.containsKey(way) && (path.equals("gonext") || path.equals("gosuccess"))) {
            path = String.valueOf(way);
        }
        if (paths != null && paths.containsKey(path)) {
            for (int i = 0; i < steps.size(); i++) {
                if (steps.get(i).get("tpid").equals(paths.get(path))) {
                    at = i;
                }
            }
        } else if (path.equals("gonext") || path.equals("gosuccess")) {
            at = Math.min(at + 1, steps.size() - 1);
        } else if (path.equals("goprevious")) {
            at = Math.max(at - 1, 0);
        } else {
            at = steps.size() - 1;
        }
        process.put("at", at);
    }

    /** The current step as the app's BankBase reads it. */
    static Map<String, Object> step(Backend b, Map<String, Object> process) {
        Map<String, Object> step = new LinkedHashMap<>(steps(b, process).get((Integer) process.get("at")));
        step.remove("paths");
        step.remove("action");
        step.put("piid", process.get("piid"));
        step.put("pdid", process.get("pdid"));
        step.put("pdname", def(b, (String) process.get("pdid")).get("pdname"));
        return step;
    }
}
