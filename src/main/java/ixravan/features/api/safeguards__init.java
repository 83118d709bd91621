/*
 * Sets up the safeguards namespace when the class is initialised. __init0 fills the static fields
 * with vars, the namespace symbol and metadata maps, and load then uses them in a fixed order.
 * load enters the namespace and replaces its metadata with the doc map. It then runs the loading
 * function and a transaction, and finally gives each of the thirteen vars its metadata before
 * binding its root to a function object. Only insights, outcomes and outcome-pr->csv lack the
 * :private flag in their metadata; the other ten are marked private. Any throwable from load is
 * rethrown unchanged through sneakyThrow.
 */
package ixravan.features.api;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds the constants for the ixravan.features.api.safeguards namespace and binds its functions
 * to their vars when the class is initialised. The numbers in the field names are not contiguous,
 * so a field's suffix cannot be derived from its position.
 */
public class safeguards__init {
    /**
     * Var for clojure.core/in-ns, invoked first in load with const__1 to enter the namespace.
     */
    public static Var const__0;
    /**
     * Namespace symbol carrying the doc string as metadata; load also compares it with const__4 to
     * decide whether the transaction runs.
     */
    public static AFn const__1;
    /**
     * The same doc map as on const__1, set by load as the namespace's own metadata through
     * resetMeta.
     */
    public static AFn const__3;
    /**
     * The symbol clojure.core, used only in the comparison in load.
     */
    public static AFn const__4;
    /**
     * From here on, each Var field is paired with the AFn field after it, which holds that var's
     * metadata map; load applies each pair with setMeta and then bindRoot.
     */
    public static Var const__5;
    public static AFn const__14;
    public static Var const__15;
    public static AFn const__18;
    public static Var const__19;
    public static AFn const__22;
    public static Var const__23;
    public static AFn const__26;
    public static Var const__27;
    public static AFn const__30;
    public static Var const__31;
    public static AFn const__34;
    public static Var const__35;
    public static AFn const__38;
    public static Var const__39;
    public static AFn const__42;
    public static Var const__43;
    public static AFn const__46;
    public static Var const__47;
    public static AFn const__50;
    public static Var const__51;
    public static AFn const__54;
    public static Var const__55;
    public static AFn const__58;
    public static Var const__59;
    public static AFn const__62;

    static {
        // __init0 must finish first because load dereferences every field; if the order were
        // swapped, the first cast in load would meet a null.
        __init0();
        // load the namespace with this class's loader bound, then restore the bindings
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.features.api.safeguards__init")
                .getClassLoader());
        // If load throws, the finally block still pops the pushed bindings, and the throwable then
        // propagates and fails initialisation of this class.
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    /**
     * Needs __init0 to have run. In-ns comes before Namespace.find, so the lookup finds the
     * namespace that in-ns has just entered or created. A throwable from any step skips all later
     * bindings.
     */
    public static void load() {
        // Every Throwable, checked or not, goes through sneakyThrow, so load needs no throws
        // clause.
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((AReference) Namespace.find((Symbol) const__1)).resetMeta((IPersistentMap) const__3);
            ((IFn) new safeguards$loading__6814__auto____101051()).invoke();
            // Both symbols are unqualified, and Symbol equality ignores metadata, so with the
            // values set in __init0 the names differ and the transaction runs; it would be skipped
            // only for a namespace named clojure.core.
            if (!((Symbol) const__1).equals(const__4)) {
                // Runs the function object inside a ref transaction, so any ref updates it makes
                // commit together.
                LockingTransaction.runInTransaction((Callable) new safeguards$fn__101089());
            }
            // For each var, setMeta comes before bindRoot, so by the time a var holds its function
            // its :private flag, :arglists and :doc entries are already in place.
            const__5.setMeta((IPersistentMap) const__14);
            // The arglists for trend-in-date-range? show one map destructured for date, followed
            // by from-date and to-date.
            const__5.bindRoot(new safeguards$trend_in_date_range_QMARK_());
            const__15.setMeta((IPersistentMap) const__18);
            // The argument form recorded for interpret-trend defaults total-negative-findings and
            // total-ignored-findings to 0 through :or, so a map missing both keys reads as zero of
            // each.
            const__15.bindRoot(new safeguards$interpret_trend());
            const__19.setMeta((IPersistentMap) const__22);
            const__19.bindRoot(new safeguards$summarize_trends());
            const__23.setMeta((IPersistentMap) const__26);
            // pr-trends->insights takes trends and meta-info, the same meta-info that
            // empty-insights-response takes.
            const__23.bindRoot(new safeguards$pr_trends__GT_insights());
            const__27.setMeta((IPersistentMap) const__30);
            const__27.bindRoot(new safeguards$pr_stat_to_outcome());
            const__31.setMeta((IPersistentMap) const__34);
            // pr-in-date-range? destructures last-pr-analysis-date and takes the range as from-str
            // and to-str, not as the from-date and to-date names used for trends.
            const__31.bindRoot(new safeguards$pr_in_date_range_QMARK_());
            const__35.setMeta((IPersistentMap) const__38);
            // empty-insights-response, insights-from-analysis and outcomes-from-analysis are the
            // only vars with no :doc entry in their metadata.
            const__35.bindRoot(new safeguards$empty_insights_response());
            const__39.setMeta((IPersistentMap) const__42);
            const__39.bindRoot(new safeguards$insights_from_analysis());
            const__43.setMeta((IPersistentMap) const__46);
            // insights has no :private flag, so other namespaces can refer to it; it takes system
            // and a map with project-id, from and to.
            const__43.bindRoot(new safeguards$insights());
            const__47.setMeta((IPersistentMap) const__50);
            const__47.bindRoot(new safeguards$get_pr_stats());
            const__51.setMeta((IPersistentMap) const__54);
            const__51.bindRoot(new safeguards$outcomes_from_analysis());
            const__55.setMeta((IPersistentMap) const__58);
            // outcomes takes the same arguments as insights, plus page and page-size in its map.
            const__55.bindRoot(new safeguards$outcomes());
            const__59.setMeta((IPersistentMap) const__62);
            // The last binding: outcome-pr->csv takes system, project-id and analysis-id as
            // positional arguments.
            const__59.bindRoot(new safeguards$outcome_pr__GT_csv());
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see the catch
            // block end abruptly.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * RT.var interns each var in its namespace, creating it if absent, so every Var field holds an
     * unbound var before load binds it.
     */
    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        // The doc text here is stored again in const__3 for the namespace itself.
        const__1 = (AFn) ((IObj) Symbol.intern(null, "ixravan.features.api.safeguards"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"),
                "REST API endpoints for Code Health safeguards.\n   Provides insights and outcomes for Code Health quality gates from various sources.\n   Currently supports PR-based safeguards, extensible to MCP and IDE sources."));
        const__3 = (AFn) RT.map(RT.keyword(null, "doc"),
                "REST API endpoints for Code Health safeguards.\n   Provides insights and outcomes for Code Health quality gates from various sources.\n   Currently supports PR-based safeguards, extensible to MCP and IDE sources.");
        const__4 = (AFn) Symbol.intern(null, "clojure.core");
        const__5 = (Var) RT.var("ixravan.features.api.safeguards", "trend-in-date-range?");
        // Each metadata map holds :arglists as a list of argument vectors plus :file, :line and
        // :column source entries; Boolean.TRUE under :private marks a helper var.
        const__14 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "date"))), Symbol.intern(null, "from-date"),
                Symbol.intern(null, "to-date"))})), RT.keyword(null, "doc"),
                "Check if a monthly trend falls within the date range", RT.keyword(null, "line"), 16,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/api/safeguards.clj");
        const__15 = (Var) RT.var("ixravan.features.api.safeguards", "interpret-trend");
        const__18 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "total-negative-findings"),
                Symbol.intern(null, "total-ignored-findings")), RT.keyword(null, "or"),
                RT.map(Symbol.intern(null, "total-negative-findings"), Long.valueOf(0L),
                Symbol.intern(null, "total-ignored-findings"), Long.valueOf(0L))))})), RT.keyword(null, "doc"),
                "Interpret the trend data to provide actionable insights.\n   net-change equals the ignored findings count \u2014 how many findings were\n   merged without being fixed or suppressed.\n   Status: :no-issues (nothing detected), :stable (findings detected but\n   none ignored), :degrading (some findings merged unaddressed).",
                RT.keyword(null, "line"), 23, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/api/safeguards.clj");
        const__19 = (Var) RT.var("ixravan.features.api.safeguards", "summarize-trends");
        const__22 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "trends"))})),
                RT.keyword(null, "doc"), "Summarize multiple monthly trends into aggregate statistics",
                RT.keyword(null, "line"), 38, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/api/safeguards.clj");
        const__23 = (Var) RT.var("ixravan.features.api.safeguards", "pr-trends->insights");
        const__26 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "trends"),
                Symbol.intern(null, "meta-info"))})), RT.keyword(null, "doc"),
                "Transform PR statistics trends into insights response", RT.keyword(null, "line"), 52,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/api/safeguards.clj");
        const__27 = (Var) RT.var("ixravan.features.api.safeguards", "pr-stat-to-outcome");
        const__30 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pr-stat"))})),
                RT.keyword(null, "doc"), "Convert a PR statistics entry to an outcome", RT.keyword(null, "line"), 74,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/api/safeguards.clj");
        const__31 = (Var) RT.var("ixravan.features.api.safeguards", "pr-in-date-range?");
        const__34 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "last-pr-analysis-date"))), Symbol.intern(null, "from-str"),
                Symbol.intern(null, "to-str"))})), RT.keyword(null, "doc"),
                "Check if a PR's last analysis date falls within the date range", RT.keyword(null, "line"), 98,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/api/safeguards.clj");
        const__35 = (Var) RT.var("ixravan.features.api.safeguards", "empty-insights-response");
        const__38 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "meta-info"))})),
                RT.keyword(null, "line"), 109, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/api/safeguards.clj");
        const__39 = (Var) RT.var("ixravan.features.api.safeguards", "insights-from-analysis");
        // insights-from-analysis destructures six keys from one map, including meta-info, which it
        // shares with the empty and trend helpers.
        const__42 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "analysis-component"), Symbol.intern(null, "project-id"),
                Symbol.intern(null, "analysis-id"), Symbol.intern(null, "from-date"), Symbol.intern(null, "to-date"),
                Symbol.intern(null, "meta-info"))))})), RT.keyword(null, "line"), 121, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "ixravan/features/api/safeguards.clj");
        const__43 = (Var) RT.var("ixravan.features.api.safeguards", "insights");
        const__46 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "project-id"), Symbol.intern(null, "from"), Symbol.intern(null, "to"))))})),
                RT.keyword(null, "doc"),
                "Get aggregated insights for code health quality gates for a project within a date range.\n   This reads the PR statistics trends data (delta_trend_results.json) from the latest analysis.",
                RT.keyword(null, "line"), 130, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/api/safeguards.clj");
        const__47 = (Var) RT.var("ixravan.features.api.safeguards", "get-pr-stats");
        // get-pr-stats takes analysis-component, project-id and analysis-id positionally, the same
        // three names that both -from-analysis helpers destructure from a map.
        const__50 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "analysis-component"),
                Symbol.intern(null, "project-id"), Symbol.intern(null, "analysis-id"))})), RT.keyword(null, "doc"),
                "get detailed pr statistics filtering out records without authors\n   see: https://tickets.example/t/CS-0000",
                RT.keyword(null, "line"), 155, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/api/safeguards.clj");
        const__51 = (Var) RT.var("ixravan.features.api.safeguards", "outcomes-from-analysis");
        // outcomes-from-analysis destructures from-date-str and to-date-str, where
        // insights-from-analysis uses from-date and to-date.
        const__54 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "analysis-component"), Symbol.intern(null, "project-id"),
                Symbol.intern(null, "analysis-id"), Symbol.intern(null, "from-date-str"),
                Symbol.intern(null, "to-date-str"))))})), RT.keyword(null, "line"), 165, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "ixravan/features/api/safeguards.clj");
        const__55 = (Var) RT.var("ixravan.features.api.safeguards", "outcomes");
        const__58 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "project-id"), Symbol.intern(null, "from"), Symbol.intern(null, "to"),
                Symbol.intern(null, "page"), Symbol.intern(null, "page-size"))))})), RT.keyword(null, "doc"),
                "Get individual PR outcomes for code health quality gates for a project within a date range.\n   This reads the detailed PR statistics (delta_detailed_pr_statistics_result.json) from the latest analysis.",
                RT.keyword(null, "line"), 171, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/api/safeguards.clj");
        const__59 = (Var) RT.var("ixravan.features.api.safeguards", "outcome-pr->csv");
        const__62 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "project-id"), Symbol.intern(null, "analysis-id"))})), RT.keyword(null, "doc"),
                "get the pull request details to be converted as CSV", RT.keyword(null, "line"), 192,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/api/safeguards.clj");
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves the method as is;
        // callers infer T as RuntimeException and need no throws clause.
        throw (T) thrown;
    }
}
