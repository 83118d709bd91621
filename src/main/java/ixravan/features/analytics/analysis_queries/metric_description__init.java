/*
 * Loads the metric-description namespace. When the class initializes, two init methods build every
 * constant the namespace needs: symbols, keywords, metadata maps and range vectors. load then
 * switches into the namespace and binds the root of each of its own Vars in a fixed order. The
 * central value is metric-definitions, a vector of maps. Each map gives one measurement metric an
 * id, label, unit, directionality, and optionally a bounded scale, interpretive ranges and a
 * weight metric. The definitions are built from the range Vars and the private prose helper, so
 * those must be bound first; the later Vars hold a validator, an id lookup function and a route
 * function.
 */
package ixravan.features.analytics.analysis_queries;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Every member is static and loading the class is what loads the namespace; the fields are written
 * once by __init0 and __init1 and then only read by load.
 */
public class metric_description__init {
  /**
   * A Var field refers to an interned namespace Var, an AFn field to a prebuilt symbol, map or
   * vector, and a Keyword field to a key or keyword value used in the definition maps.
   */
  public static Var const__0;
  /**
   * The namespace symbol, carrying the doc string as metadata; load passes it to in-ns and also
   * uses it to find the namespace.
   */
  public static AFn const__1;
  /**
   * Metadata map installed on the namespace object itself.
   */
  public static AFn const__3;
  /**
   * The clojure.core symbol that load compares against the namespace symbol.
   */
  public static AFn const__4;
  public static Var const__5;
  /**
   * Metadata for the prose Var: private, variadic.
   */
  public static AFn const__14;
  public static Var const__15;
  public static AFn const__17;
  /**
   * The :label keyword, used as a key in every definition map built in load.
   */
  public static Keyword const__30;
  /**
   * The three code-health range bands, stored as the root of code-health-ranges.
   */
  public static AFn const__44;
  public static Var const__45;
  public static AFn const__47;
  public static AFn const__57;
  public static Var const__58;
  public static AFn const__60;
  public static AFn const__68;
  public static Var const__69;
  public static AFn const__71;
  public static AFn const__83;
  public static Var const__84;
  public static AFn const__86;
  /**
   * const__87 through const__102 hold the keys used across the definition maps, such as
   * :description, :unit-type, :interpretation, :bounded-scale, :weight-metric, :id,
   * :directionality, :ranges and :unit-label. They also hold shared values such as :code-health,
   * :lines-of-code and :higher-is-better.
   */
  public static Keyword const__87;
  public static Keyword const__88;
  public static Keyword const__89;
  public static Keyword const__90;
  public static Keyword const__91;
  public static AFn const__94;
  public static Keyword const__95;
  public static Keyword const__96;
  public static Keyword const__97;
  public static Keyword const__98;
  public static Keyword const__99;
  public static Keyword const__100;
  public static Keyword const__101;
  public static Keyword const__102;
  public static AFn const__105;
  public static Keyword const__106;
  public static Keyword const__107;
  public static Keyword const__108;
  public static Keyword const__109;
  public static Keyword const__110;
  public static AFn const__111;
  public static Keyword const__112;
  public static AFn const__113;
  public static Keyword const__114;
  public static Keyword const__115;
  public static AFn const__116;
  public static Keyword const__117;
  public static Keyword const__118;
  public static AFn const__119;
  public static Keyword const__120;
  public static Keyword const__121;
  public static AFn const__124;
  public static AFn const__126;
  public static Keyword const__127;
  public static AFn const__128;
  public static Keyword const__129;
  public static Keyword const__130;
  public static Keyword const__131;
  public static Keyword const__132;
  /**
   * Var for the public validator; its metadata declares a zero-argument and a one-argument arity.
   */
  public static Var const__133;
  public static AFn const__136;
  public static Var const__137;
  public static AFn const__140;
  public static Var const__141;
  public static AFn const__144;

  static {
    // Both init methods must finish before load runs, because load only reads the fields they set;
    // __init1 fills the constants from const__100 onward.
    __init0();
    __init1();

    // Pushes thread bindings for the current namespace and the class loader, taken from this
    // class's own loader, so that code run during load resolves through it.
    Compiler.pushNSandLoader(
        RT.classForName("ixravan.features.analytics.analysis_queries.metric_description__init")
            .getClassLoader());
    try {
      // Runs the namespace body; any failure propagates out of the static initializer after the
      // finally block.
      load();
    } finally {
      // Pairs with the push above, so the bindings are popped even when load throws; dropping it
      // would leak them on this thread.
      Var.popThreadBindings();
    }
  }

  /**
   * Sets up the namespace and then assigns Var roots strictly top to bottom. Later values read
   * earlier roots through getRawRoot, so reordering these blocks can leave a Var unbound when it
   * is read.
   */
  public static void load() {
    // in-ns switches to the namespace named by const__1, creating it if absent. The namespace's
    // metadata is then replaced with the doc map, and the loading function runs before any Var
    // here is bound.
    try {
      ((IFn) const__0.getRawRoot()).invoke(const__1);
      ((AReference) Namespace.find((Symbol) const__1)).resetMeta((IPersistentMap) const__3);
      ((IFn) new metric_description$loading__6814__auto____118653()).invoke();
      // Symbol equality compares only namespace part and name, not metadata. Since const__1 names
      // this namespace rather than clojure.core, this branch always runs here.
      if (!((Symbol) const__1).equals(const__4)) {
        // runInTransaction executes the function inside an STM transaction, which may retry it if
        // a conflicting transaction commits first.
        LockingTransaction.runInTransaction((Callable) new metric_description$fn__118655());
      }
      // prose is bound first because every definition below calls its root; invoking an unbound
      // Var would throw and abort the load.
      Var proseVar = const__5;
      // Installs the prebuilt metadata, which marks prose private and records its single variadic
      // arglist of strings.
      proseVar.setMeta((IPersistentMap) const__14);
      // The root is a function object; callers below reach it through getRawRoot, which reads the
      // root directly and ignores any thread-local binding.
      proseVar.bindRoot(new metric_description$prose());
      Var codeHealthRanges = const__15;
      codeHealthRanges.setMeta((IPersistentMap) const__17);
      // Three contiguous bands on the 1 to 10 scale: [1,4) Critical, [4,9) Warning and [9,10]
      // Healthy. A score of exactly 4.0 is Warning, because 4 is exclusive as Critical's max and
      // inclusive as Warning's min, so the bands neither overlap nor leave a gap.
      codeHealthRanges.bindRoot(const__44);
      Var codeCoverageRanges = const__45;
      codeCoverageRanges.setMeta((IPersistentMap) const__47);
      // Two bands: [0,80) danger and [80,100] success. For example, 79.5 is labelled Below 80% and
      // 80 is labelled Meets goal. These bounds are longs, while the code-health bounds are
      // doubles.
      codeCoverageRanges.bindRoot(const__57);
      Var hotspotCodeCoverageRanges = const__58;
      hotspotCodeCoverageRanges.setMeta((IPersistentMap) const__60);
      // Same shape as the coverage bands but split at 90: a hotspot coverage of 89 is danger and
      // 90 is success.
      hotspotCodeCoverageRanges.bindRoot(const__68);
      Var unplannedWorkRanges = const__69;
      unplannedWorkRanges.setMeta((IPersistentMap) const__71);
      // The meanings run in reverse here, since the matching definition is lower-is-better: [0,15)
      // success, [15,40) warning and [40,100] danger. A value of exactly 15 is warning and exactly
      // 40 is danger.
      unplannedWorkRanges.bindRoot(const__83);
      // The metadata carries a doc string but no :private flag and no arglists, so
      // metric-definitions is a public value rather than a function.
      Var metricDefinitions = const__84;
      // The root is a vector of seventeen definitions built once here. Ranges are copied in with
      // getRawRoot at this moment, so rebinding a range Var later leaves the definitions
      // unchanged. Every :weight-metric names an :id present in this vector: lines-of-code,
      // code-coverage-total-loc, hotspot-code-coverage-total-loc or task-count. mapUniqueKeys
      // assumes each key appears once per entry, which each literal here respects. Five entries
      // carry :ranges; the familiarity and knowledge-island entries have a 0 to 100 scale but no
      // ranges.
      metricDefinitions.setMeta((IPersistentMap) const__86);
      // Each entry's interpretation text is joined by the prose function.
      metricDefinitions.bindRoot(
          RT.vector(
              RT.mapUniqueKeys(
                  const__87, "Average code health score of the files with the most development activity (hotspots).",
                  const__88, const__89,
                  const__90, ((IFn) const__5.getRawRoot()).invoke("Hotspot Code Health focuses on the files that change the most.", "Since these files concentrate development activity, their health", "has an outsized impact on productivity and defect risk. A declining", "hotspot score is an early signal of growing technical debt where", "it matters most."),
                  const__91, const__94,
                  const__95, const__96,
                  const__30, "Hotspot Code Health",
                  const__97, const__98,
                  const__99, const__100,
                  const__101, const__15.getRawRoot(),
                  const__102, ""),
              RT.mapUniqueKeys(
                  const__87, "Average code health across all files, weighted by LOC.",
                  const__88, const__89,
                  const__90, ((IFn) const__5.getRawRoot()).invoke("The overall Code Health is a weighted average over all files in", "the codebase, giving a broad view of structural quality. It moves", "slowly and reflects long-term trends rather than recent changes.", "Compare with Hotspot Code Health to see whether problems are", "concentrated in active code or spread across the codebase."),
                  const__91, const__105,
                  const__95, const__96,
                  const__30, "Code Health",
                  const__97, const__106,
                  const__99, const__100,
                  const__101, const__15.getRawRoot(),
                  const__102, ""),
              RT.mapUniqueKeys(
                  const__97, const__96,
                  const__30, "Lines of Code",
                  const__102, "LOC",
                  const__88, const__107,
                  const__99, const__108,
                  const__87, "Total lines of code (excluding blanks and comments where detectable).",
                  const__90, ((IFn) const__5.getRawRoot()).invoke("Lines of Code is a sizing metric, not a quality metric. It is", "used as the weight for aggregating metrics like code health and", "knowledge across organizational levels.")),
              RT.mapUniqueKeys(
                  const__97, const__109,
                  const__30, "Revisions",
                  const__102, "commits",
                  const__88, const__107,
                  const__99, const__108,
                  const__87, "Number of commits in the analysis period.",
                  const__90, ((IFn) const__5.getRawRoot()).invoke("Revision count measures development activity.", "A revision is a single commit made to a file.", "IxraVan uses revision counts to determine which files are", "hotspots, which are the most active files in a project.")),
              RT.mapUniqueKeys(
                  const__87, "Percentage of code authored by current team members.",
                  const__88, const__110,
                  const__90, ((IFn) const__5.getRawRoot()).invoke("Code Familiarity measures how much of the codebase was written", "by people still on the team. Low familiarity means the", "organization is maintaining code it did not write, which", "correlates with longer onboarding, more defects, and slower", "delivery. Pair with Knowledge Islands to distinguish between", "broadly shared and siloed knowledge."),
                  const__91, const__111,
                  const__95, const__96,
                  const__30, "Code Familiarity",
                  const__97, const__112,
                  const__99, const__100,
                  const__102, "%"),
              RT.mapUniqueKeys(
                  const__87, "Percentage of code known by only one active developer.",
                  const__88, const__110,
                  const__90, ((IFn) const__5.getRawRoot()).invoke("Knowledge Islands quantify single-point-of-failure risk in the", "team's knowledge distribution. High values mean that if specific", "individuals leave, large parts of the codebase become unfamiliar", "to everyone remaining."),
                  const__91, const__113,
                  const__95, const__96,
                  const__30, "Knowledge Islands",
                  const__97, const__114,
                  const__99, const__115,
                  const__102, "%"),
              RT.mapUniqueKeys(
                  const__87, "Test coverage percentage across all code.",
                  const__88, const__110,
                  const__90, ((IFn) const__5.getRawRoot()).invoke("Code Coverage shows the fraction of code exercised by tests.", "It is most meaningful in combination with Hotspot Code Coverage", "— high overall coverage with low hotspot coverage suggests tests", "are concentrated in stable, low-risk code rather than where", "changes happen."),
                  const__91, const__116,
                  const__95, const__117,
                  const__30, "Code Coverage",
                  const__97, const__118,
                  const__99, const__100,
                  const__101, const__45.getRawRoot(),
                  const__102, "%"),
              RT.mapUniqueKeys(
                  const__87, "Test coverage percentage for the most change-coupled files.",
                  const__88, const__110,
                  const__90, ((IFn) const__5.getRawRoot()).invoke("Hotspot Code Coverage targets the files that change most", "frequently. These are the files where test coverage has the", "highest return on investment, since they are most likely to", "introduce regressions. A gap between overall and hotspot coverage", "reveals misallocated testing effort."),
                  const__91, const__119,
                  const__95, const__120,
                  const__30, "Hotspot Code Coverage",
                  const__97, const__121,
                  const__99, const__100,
                  const__101, const__58.getRawRoot(),
                  const__102, "%"),
              RT.mapUniqueKeys(
                  const__97, const__117,
                  const__30, "Coverage: Coverable LOC",
                  const__102, "LOC",
                  const__88, const__107,
                  const__99, const__108,
                  const__87, "Total lines of code measured for coverage calculation.",
                  const__90, ((IFn) const__5.getRawRoot()).invoke("Coverable lines of code are used as the weighting metric when", "aggregating code coverage scores. This metric is based on an", "estimation of the number of executable lines of code in the", "project.")),
              RT.mapUniqueKeys(
                  const__97, const__120,
                  const__30, "Hotspot Coverage: Coverable LOC",
                  const__102, "LOC",
                  const__88, const__107,
                  const__99, const__108,
                  const__87, "Total lines of code measured for hotspot coverage calculation.",
                  const__90, ((IFn) const__5.getRawRoot()).invoke("Hotspot Coverage coverable lines of code are used as the", "weighting metric when aggregating hotspot code coverage scores.", "This metric is based on an estimation of the number of executable", "lines of code in the project's hotspots.")),
              const__124,
              const__126,
              RT.mapUniqueKeys(
                  const__97, const__127,
                  const__30, "Tasks",
                  const__102, "tasks",
                  const__88, const__107,
                  const__99, const__108,
                  const__87, "Number of completed tasks in the last 7-day window.",
                  const__90, ((IFn) const__5.getRawRoot()).invoke("Task Count reflects delivery throughput in a week.", "It serves as the weight metric for unplanned work percentage", "and average time in development. Useful as a denominator but", "not meaningful in isolation — a team completing many tiny tasks", "is not necessarily more productive than one completing fewer", "large ones.")),
              RT.mapUniqueKeys(
                  const__87, "Percentage of work that was unplanned, weighted by development time.",
                  const__88, const__110,
                  const__90, ((IFn) const__5.getRawRoot()).invoke("Unplanned Work Percentage measures how much development effort", "goes to reactive work (bugs, incidents) rather than feature", "work. High values suggest either low code health or process", "issues, or both."),
                  const__91, const__128,
                  const__95, const__127,
                  const__30, "Unplanned Work",
                  const__97, const__129,
                  const__99, const__115,
                  const__101, const__69.getRawRoot(),
                  const__102, "%"),
              RT.mapUniqueKeys(
                  const__97, const__130,
                  const__30, "Time in Development",
                  const__102, "min",
                  const__88, const__107,
                  const__99, const__115,
                  const__95, const__127,
                  const__87, "Average time per task from start to completion, in minutes.",
                  const__90, ((IFn) const__5.getRawRoot()).invoke("Average Time in Development is a flow metric measuring how", "long tasks take from start to when code is committed. The", "metric is task-weighted when aggregated across organizational", "levels.")),
              RT.mapUniqueKeys(
                  const__97, const__131,
                  const__30, "Pending Work (Time)",
                  const__102, "min",
                  const__88, const__107,
                  const__99, const__115,
                  const__87, "Total development time accumulated by tasks still in progress.",
                  const__90, ((IFn) const__5.getRawRoot()).invoke("Pending Work in minutes shows the total invested time sitting", "in incomplete tasks. High values signal work-in-progress", "buildup — tasks started but not finished. This is an indicator", "of delivery problems: the longer work stays pending, the higher", "the risk of context loss and integration conflicts.")),
              RT.mapUniqueKeys(
                  const__97, const__132,
                  const__30, "Pending Work (Tasks)",
                  const__102, "tasks",
                  const__88, const__107,
                  const__99, const__115,
                  const__87, "Number of tasks currently in progress but not yet completed.",
                  const__90, ((IFn) const__5.getRawRoot()).invoke("Pending Work Tasks counts how many items are open", "simultaneously. Combined with Pending Work Time, it", "distinguishes between many small stuck tasks and a few large", "ones. A high count with low total time suggests process friction", "(reviews, approvals); high time with low count suggests blocked", "or oversized work items."))));
      // Bound after metric-definitions, but load never calls it, so binding performs no check.
      Var validateMetricDefinitions = const__133;
      // Metadata with arglists for a zero-argument and a one-argument form and no :private flag,
      // so the validator is public.
      validateMetricDefinitions.setMeta((IPersistentMap) const__136);
      validateMetricDefinitions.bindRoot(new metric_description$validate_metric_definitions_BANG_());
      // Bound to a zero-argument function rather than a map, so callers must invoke it to obtain
      // the lookup; load does not invoke it.
      Var metricDefinitionsById = const__137;
      metricDefinitionsById.setMeta((IPersistentMap) const__140);
      metricDefinitionsById.bindRoot(new metric_description$metric_definitions_by_id());
      // Also a zero-argument function, bound last; nothing in load reads the routes.
      Var metricRoutes = const__141;
      metricRoutes.setMeta((IPersistentMap) const__144);
      metricRoutes.bindRoot(new metric_description$metric_routes());
    } catch (Throwable t) {
      // sneakyThrow rethrows the original Throwable, checked or not, without wrapping it. Because
      // this runs in class initialization, the JVM wraps non-Error exceptions in
      // ExceptionInInitializerError, and the class then fails to initialize.
      throw Util.sneakyThrow(t);
    }
  }

  /**
   * Fills the first group of constants. RT.var interns each named Var in its namespace, creating
   * the namespace if needed, so the Var objects exist, still unbound, before load assigns their
   * roots.
   */
  public static void __init0() {
    // The clojure.core in-ns Var, whose root load invokes to enter the namespace.
    const__0 = (Var) RT.var("clojure.core", "in-ns");
    // Interns the namespace symbol with no namespace part and attaches the doc text as metadata;
    // the same text is built again below for the namespace object.
    const__1 =
        (AFn)
            ((IObj)
                    Symbol.intern(
                        (String) null,
                        "ixravan.features.analytics.analysis-queries.metric-description"))
                .withMeta(
                    (IPersistentMap)
                        RT.map(
                            RT.keyword((String) null, "doc"),
                            "Data-structure for describing the metrics, to be consumed by the UI\n  to avoid multiple sources of these definitions.\n\n  Working representation (in typescript) of the metric description type:\n\n\ntype RangeMeaning = \"success\" | \"warning\" | \"danger\" | \"invalid\" | \"info\";\n\ntype RangeBound = {\n  type: \"inclusive\" | \"exclusive\";\n  val: number;\n};\n\ntype Range = {\n  min: RangeBound;\n  max: RangeBound;\n  meaning: RangeMeaning;\n  label: string;\n};\n\ntype MeasurementMetricDefinition = {\n  /** Stable metric key, e.g. \"average-code-health\". */\n  id: string;\n  /** Display name shown on the card header. */\n  label: string;\n  /** User-facing label for the unit of measurement, e.g. \"%\", \"days\", \"LOC\". Empty string for score metrics. */\n  unitLabel: string;\n  /** Nature of the metric value. */\n  unitType: \"scalar\" | \"percentage\" | \"ranged\" | \"code-health\";\n  /** Whether an increase in value is good, bad, or neither. */\n  directionality: \"higher-is-better\" | \"lower-is-better\" | \"neutral\";\n  /** Fixed bounds for the metric's valid scale. Omit for unbounded scalars (LOC, revisions). */\n  boundedScale?: { min: number; max: number };\n  /** Interpretive ranges for value classification and HealthBar rendering. Omit for neutral metrics. */\n  ranges?: Range[];\n  /** Reference to another metric used for weighted aggregation (e.g. \"linesOfCode\" for code health averages). */\n  weightMetric?: string;\n  /** Tooltip/help text for the metric. */\n  description: string;\n  /** Extended description for LLM consumption — not rendered in the UI. */\n  interpretation?: string;\n};\n\n\n"));
    // Handed to resetMeta in load, which replaces rather than merges the namespace's existing
    // metadata.
    const__3 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "doc"),
                "Data-structure for describing the metrics, to be consumed by the UI\n  to avoid multiple sources of these definitions.\n\n  Working representation (in typescript) of the metric description type:\n\n\ntype RangeMeaning = \"success\" | \"warning\" | \"danger\" | \"invalid\" | \"info\";\n\ntype RangeBound = {\n  type: \"inclusive\" | \"exclusive\";\n  val: number;\n};\n\ntype Range = {\n  min: RangeBound;\n  max: RangeBound;\n  meaning: RangeMeaning;\n  label: string;\n};\n\ntype MeasurementMetricDefinition = {\n  /** Stable metric key, e.g. \"average-code-health\". */\n  id: string;\n  /** Display name shown on the card header. */\n  label: string;\n  /** User-facing label for the unit of measurement, e.g. \"%\", \"days\", \"LOC\". Empty string for score metrics. */\n  unitLabel: string;\n  /** Nature of the metric value. */\n  unitType: \"scalar\" | \"percentage\" | \"ranged\" | \"code-health\";\n  /** Whether an increase in value is good, bad, or neither. */\n  directionality: \"higher-is-better\" | \"lower-is-better\" | \"neutral\";\n  /** Fixed bounds for the metric's valid scale. Omit for unbounded scalars (LOC, revisions). */\n  boundedScale?: { min: number; max: number };\n  /** Interpretive ranges for value classification and HealthBar rendering. Omit for neutral metrics. */\n  ranges?: Range[];\n  /** Reference to another metric used for weighted aggregation (e.g. \"linesOfCode\" for code health averages). */\n  weightMetric?: string;\n  /** Tooltip/help text for the metric. */\n  description: string;\n  /** Extended description for LLM consumption — not rendered in the UI. */\n  interpretation?: string;\n};\n\n\n");
    // Unqualified clojure.core symbol, used only for the equality test in load.
    const__4 = (AFn) Symbol.intern((String) null, "clojure.core");
    // Interned prose Var; its root is assigned in load before any definition calls it.
    const__5 =
        (Var)
            RT.var(
                "ixravan.features.analytics.analysis-queries.metric-description", "prose");
    // Private flag, arglists of [& strings] and a doc string describing the spacing rule for
    // joined fragments.
    const__14 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "private"),
                Boolean.TRUE,
                RT.keyword((String) null, "arglists"),
                PersistentList.create(
                    Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "&"), Symbol.intern((String) null, "strings"))})),
                RT.keyword((String) null, "doc"),
                "Joins strings, ensuring each fragment ends with a space so line breaks\n   between fragments never cause missing spaces in the output.",
                RT.keyword((String) null, "line"),
                52,
                RT.keyword((String) null, "column"),
                1,
                RT.keyword((String) null, "file"),
                "ixravan/features/analytics/analysis_queries/metric_description.clj");
    // Interned Var whose root becomes the code-health band vector.
    const__15 =
        (Var)
            RT.var(
                "ixravan.features.analytics.analysis-queries.metric-description",
                "code-health-ranges");
    // Marks code-health-ranges private; the definitions copy its value, so it needs no public
    // access.
    const__17 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "private"),
                Boolean.TRUE,
                RT.keyword((String) null, "line"),
                62,
                RT.keyword((String) null, "column"),
                1,
                RT.keyword((String) null, "file"),
                "ixravan/features/analytics/analysis_queries/metric_description.clj");
    // Single shared keyword instance, so every definition uses an identical :label key.
    const__30 = (Keyword) RT.keyword((String) null, "label");
    // Tuple.create yields a persistent vector of the three band maps. Each band holds :min and
    // :max bound maps with :type and :val, a :meaning keyword and a display :label.
    const__44 =
        (AFn)
            Tuple.create(
                RT.map(
                    RT.keyword((String) null, "min"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "inclusive"), RT.keyword((String) null, "val"), 1.0),
                    RT.keyword((String) null, "max"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "exclusive"), RT.keyword((String) null, "val"), 4.0),
                    RT.keyword((String) null, "meaning"),
                    RT.keyword((String) null, "danger"),
                    RT.keyword((String) null, "label"),
                    "Critical"),
                RT.map(
                    RT.keyword((String) null, "min"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "inclusive"), RT.keyword((String) null, "val"), 4.0),
                    RT.keyword((String) null, "max"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "exclusive"), RT.keyword((String) null, "val"), 9.0),
                    RT.keyword((String) null, "meaning"),
                    RT.keyword((String) null, "warning"),
                    RT.keyword((String) null, "label"),
                    "Warning"),
                RT.map(
                    RT.keyword((String) null, "min"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "inclusive"), RT.keyword((String) null, "val"), 9.0),
                    RT.keyword((String) null, "max"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "inclusive"), RT.keyword((String) null, "val"), 10.0),
                    RT.keyword((String) null, "meaning"),
                    RT.keyword((String) null, "success"),
                    RT.keyword((String) null, "label"),
                    "Healthy"));
    // Interned Var for the overall coverage bands.
    const__45 =
        (Var)
            RT.var(
                "ixravan.features.analytics.analysis-queries.metric-description",
                "code-coverage-ranges");
    // Private metadata for code-coverage-ranges.
    const__47 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "private"),
                Boolean.TRUE,
                RT.keyword((String) null, "line"),
                67,
                RT.keyword((String) null, "column"),
                1,
                RT.keyword((String) null, "file"),
                "ixravan/features/analytics/analysis_queries/metric_description.clj");
    // Overall coverage bands, split at 80 with long bounds.
    const__57 =
        (AFn)
            Tuple.create(
                RT.map(
                    RT.keyword((String) null, "min"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "inclusive"), RT.keyword((String) null, "val"), 0L),
                    RT.keyword((String) null, "max"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "exclusive"), RT.keyword((String) null, "val"), 80L),
                    RT.keyword((String) null, "meaning"),
                    RT.keyword((String) null, "danger"),
                    RT.keyword((String) null, "label"),
                    "Below 80%"),
                RT.map(
                    RT.keyword((String) null, "min"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "inclusive"), RT.keyword((String) null, "val"), 80L),
                    RT.keyword((String) null, "max"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "inclusive"), RT.keyword((String) null, "val"), 100L),
                    RT.keyword((String) null, "meaning"),
                    RT.keyword((String) null, "success"),
                    RT.keyword((String) null, "label"),
                    "Meets goal"));
    // Interned Var for the hotspot coverage bands.
    const__58 =
        (Var)
            RT.var(
                "ixravan.features.analytics.analysis-queries.metric-description",
                "hotspot-code-coverage-ranges");
    // Private metadata for hotspot-code-coverage-ranges.
    const__60 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "private"),
                Boolean.TRUE,
                RT.keyword((String) null, "line"),
                71,
                RT.keyword((String) null, "column"),
                1,
                RT.keyword((String) null, "file"),
                "ixravan/features/analytics/analysis_queries/metric_description.clj");
    // Hotspot coverage bands, split at 90 with long bounds.
    const__68 =
        (AFn)
            Tuple.create(
                RT.map(
                    RT.keyword((String) null, "min"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "inclusive"), RT.keyword((String) null, "val"), 0L),
                    RT.keyword((String) null, "max"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "exclusive"), RT.keyword((String) null, "val"), 90L),
                    RT.keyword((String) null, "meaning"),
                    RT.keyword((String) null, "danger"),
                    RT.keyword((String) null, "label"),
                    "Below 90%"),
                RT.map(
                    RT.keyword((String) null, "min"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "inclusive"), RT.keyword((String) null, "val"), 90L),
                    RT.keyword((String) null, "max"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "inclusive"), RT.keyword((String) null, "val"), 100L),
                    RT.keyword((String) null, "meaning"),
                    RT.keyword((String) null, "success"),
                    RT.keyword((String) null, "label"),
                    "Meets goal"));
    // Interned Var for the unplanned-work bands.
    const__69 =
        (Var)
            RT.var(
                "ixravan.features.analytics.analysis-queries.metric-description",
                "unplanned-work-ranges");
    // Private metadata for unplanned-work-ranges.
    const__71 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "private"),
                Boolean.TRUE,
                RT.keyword((String) null, "line"),
                75,
                RT.keyword((String) null, "column"),
                1,
                RT.keyword((String) null, "file"),
                "ixravan/features/analytics/analysis_queries/metric_description.clj");
    // Unplanned-work bands, with cuts at 15 and 40 and success listed first.
    const__83 =
        (AFn)
            Tuple.create(
                RT.map(
                    RT.keyword((String) null, "min"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "inclusive"), RT.keyword((String) null, "val"), 0L),
                    RT.keyword((String) null, "max"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "exclusive"), RT.keyword((String) null, "val"), 15L),
                    RT.keyword((String) null, "meaning"),
                    RT.keyword((String) null, "success"),
                    RT.keyword((String) null, "label"),
                    "Healthy"),
                RT.map(
                    RT.keyword((String) null, "min"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "inclusive"), RT.keyword((String) null, "val"), 15L),
                    RT.keyword((String) null, "max"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "exclusive"), RT.keyword((String) null, "val"), 40L),
                    RT.keyword((String) null, "meaning"),
                    RT.keyword((String) null, "warning"),
                    RT.keyword((String) null, "label"),
                    "Problematic"),
                RT.map(
                    RT.keyword((String) null, "min"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "inclusive"), RT.keyword((String) null, "val"), 40L),
                    RT.keyword((String) null, "max"),
                    RT.map(RT.keyword((String) null, "type"), RT.keyword((String) null, "inclusive"), RT.keyword((String) null, "val"), 100L),
                    RT.keyword((String) null, "meaning"),
                    RT.keyword((String) null, "danger"),
                    RT.keyword((String) null, "label"),
                    "Above threshold"));
    // Interned Var for the definition vector.
    const__84 =
        (Var)
            RT.var(
                "ixravan.features.analytics.analysis-queries.metric-description",
                "metric-definitions");
    // Doc and position metadata only; the absence of :private and :arglists matches a public value
    // Var.
    const__86 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "line"),
                83,
                RT.keyword((String) null, "column"),
                1,
                RT.keyword((String) null, "file"),
                "ixravan/features/analytics/analysis_queries/metric_description.clj",
                RT.keyword((String) null, "doc"),
                "Complete description of every measurement metric in the system.\n   Keyed by metric id (matching the keywords in post-analysis/measurement-metrics-table).");
    // Tooltip key; every definition, deprecated ones included, sets it.
    const__87 = (Keyword) RT.keyword((String) null, "description");
    // Key for the nature of the value, whose values here are :code-health, :scalar or :percentage.
    const__88 = (Keyword) RT.keyword((String) null, "unit-type");
    // Unit type of both code-health entries.
    const__89 = (Keyword) RT.keyword((String) null, "code-health");
    // Key whose value is whatever prose returns for the joined fragments.
    const__90 = (Keyword) RT.keyword((String) null, "interpretation");
    // Key for the fixed scale; absent on every scalar entry.
    const__91 = (Keyword) RT.keyword((String) null, "bounded-scale");
    // Code-health scale of 1.0 to 10.0, matching the outer ends of the code-health bands.
    const__94 =
        (AFn)
            RT.map(RT.keyword((String) null, "min"), 1.0, RT.keyword((String) null, "max"), 10.0);
    // Key naming the metric used to weight aggregation; its value must be another entry's :id.
    const__95 = (Keyword) RT.keyword((String) null, "weight-metric");
    // Both the id of the lines-of-code entry and the weight metric of the health, familiarity and
    // knowledge-island entries.
    const__96 = (Keyword) RT.keyword((String) null, "lines-of-code");
    const__97 = (Keyword) RT.keyword((String) null, "id");
    // Id of the first definition in the vector.
    const__98 = (Keyword) RT.keyword((String) null, "hotspot-code-health");
    // Key whose value is :higher-is-better, :lower-is-better or :neutral.
    const__99 = (Keyword) RT.keyword((String) null, "directionality");
  }

  /**
   * Fills the remaining constants; it must run after __init0 and before load, which the static
   * block ensures.
   */
  public static void __init1() {
    // Directionality of the health, familiarity and coverage entries.
    const__100 = (Keyword) RT.keyword((String) null, "higher-is-better");
    // Key under which the band vectors are stored.
    const__101 = (Keyword) RT.keyword((String) null, "ranges");
    // Display unit key; the health entries set it to the empty string and the percentage entries
    // to "%".
    const__102 = (Keyword) RT.keyword((String) null, "unit-label");
    // Equal in value to const__94 but a separate instance, used by the overall code-health entry.
    const__105 =
        (AFn)
            RT.map(RT.keyword((String) null, "min"), 1.0, RT.keyword((String) null, "max"), 10.0);
    // Id of the overall code-health entry.
    const__106 = (Keyword) RT.keyword((String) null, "average-code-health");
    // Unit type of the sizing, count and duration entries.
    const__107 = (Keyword) RT.keyword((String) null, "scalar");
    // Directionality of the sizing entries, which carry no ranges.
    const__108 = (Keyword) RT.keyword((String) null, "neutral");
    // Id of the commit-count entry.
    const__109 = (Keyword) RT.keyword((String) null, "revisions");
    // Unit type of the familiarity, knowledge-island, coverage and unplanned-work entries.
    const__110 = (Keyword) RT.keyword((String) null, "percentage");
    // A 0 to 100 scale with long bounds for code familiarity; the same value is rebuilt for each
    // percentage entry below.
    const__111 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "min"),
                0L,
                RT.keyword((String) null, "max"),
                100L);
    // Id of the code-familiarity entry.
    const__112 = (Keyword) RT.keyword((String) null, "code-familiarity");
    // A 0 to 100 scale for knowledge islands.
    const__113 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "min"),
                0L,
                RT.keyword((String) null, "max"),
                100L);
    // Id of the knowledge-islands entry.
    const__114 = (Keyword) RT.keyword((String) null, "knowledge-islands");
    // Directionality of knowledge islands, unplanned work, time in development and both
    // pending-work entries.
    const__115 = (Keyword) RT.keyword((String) null, "lower-is-better");
    // A 0 to 100 scale for overall coverage.
    const__116 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "min"),
                0L,
                RT.keyword((String) null, "max"),
                100L);
    // Both the id of the coverable-LOC entry and the weight metric of overall coverage.
    const__117 = (Keyword) RT.keyword((String) null, "code-coverage-total-loc");
    // Id of the overall coverage entry.
    const__118 = (Keyword) RT.keyword((String) null, "code-coverage-percentage");
    // A 0 to 100 scale for hotspot coverage.
    const__119 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "min"),
                0L,
                RT.keyword((String) null, "max"),
                100L);
    // Both the id of the hotspot coverable-LOC entry and the weight metric of hotspot coverage.
    const__120 = (Keyword) RT.keyword((String) null, "hotspot-code-coverage-total-loc");
    // Id of the hotspot coverage entry.
    const__121 = (Keyword) RT.keyword((String) null, "hotspot-code-coverage-percentage");
    // A complete definition built here rather than in load, since all its values are constants and
    // it calls no prose. It sets :deprecated? true, has no interpretation, scale or ranges, and
    // its description points to code-coverage-total-loc.
    const__124 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "id"),
                RT.keyword((String) null, "code-coverage-covered-loc"),
                RT.keyword((String) null, "label"),
                "Coverage: Covered LOC",
                RT.keyword((String) null, "unit-label"),
                "LOC",
                RT.keyword((String) null, "unit-type"),
                RT.keyword((String) null, "scalar"),
                RT.keyword((String) null, "directionality"),
                RT.keyword((String) null, "neutral"),
                RT.keyword((String) null, "deprecated?"),
                Boolean.TRUE,
                RT.keyword((String) null, "description"),
                "DEPRECATED. Covered lines of code — use code-coverage-total-loc instead.");
    // Deprecated hotspot counterpart, with the same shape as const__124, pointing to
    // hotspot-code-coverage-total-loc.
    const__126 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "id"),
                RT.keyword((String) null, "hotspot-code-coverage-covered-loc"),
                RT.keyword((String) null, "label"),
                "Hotspot Coverage: Covered LOC",
                RT.keyword((String) null, "unit-label"),
                "LOC",
                RT.keyword((String) null, "unit-type"),
                RT.keyword((String) null, "scalar"),
                RT.keyword((String) null, "directionality"),
                RT.keyword((String) null, "neutral"),
                RT.keyword((String) null, "deprecated?"),
                Boolean.TRUE,
                RT.keyword((String) null, "description"),
                "DEPRECATED. Covered lines of code for hotspots — use hotspot-code-coverage-total-loc instead.");
    // Both the id of the task-count entry and the weight metric of unplanned work and time in
    // development.
    const__127 = (Keyword) RT.keyword((String) null, "task-count");
    // A 0 to 100 scale for unplanned work.
    const__128 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "min"),
                0L,
                RT.keyword((String) null, "max"),
                100L);
    // Id of the unplanned-work entry, whose ranges come from unplanned-work-ranges.
    const__129 = (Keyword) RT.keyword((String) null, "unplanned-work-percentage");
    // Id of the time-in-development entry, measured in minutes.
    const__130 = (Keyword) RT.keyword((String) null, "avg-time-in-development-minutes");
    // Id of the pending-work-time entry.
    const__131 = (Keyword) RT.keyword((String) null, "pending-work-minutes");
    // Id of the pending-work-count entry.
    const__132 = (Keyword) RT.keyword((String) null, "pending-work-tasks");
    // Interned validator Var; its trailing ! is part of the name.
    const__133 =
        (Var)
            RT.var(
                "ixravan.features.analytics.analysis-queries.metric-description",
                "validate-metric-definitions!");
    // Declares two arities, with no arguments or with a definitions argument, plus a doc string
    // about sync with another table.
    const__136 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "arglists"),
                PersistentList.create(
                    Arrays.asList(new Object[] {Tuple.create(), Tuple.create(Symbol.intern((String) null, "definitions"))})),
                RT.keyword((String) null, "doc"),
                "Checks that metric-definitions are in sync with measurement-metrics-table.\n   Validates both the set of metric ids and weight-metric references.\n   Throws on mismatch.\n   Accepts an optional definitions argument for testing; defaults to metric-definitions.",
                RT.keyword((String) null, "line"),
                303,
                RT.keyword((String) null, "column"),
                1,
                RT.keyword((String) null, "file"),
                "ixravan/features/analytics/analysis_queries/metric_description.clj");
    // Interned Var for the id lookup function.
    const__137 =
        (Var)
            RT.var(
                "ixravan.features.analytics.analysis-queries.metric-description",
                "metric-definitions-by-id");
    // A single zero-argument arity, so the lookup is obtained by calling the function.
    const__140 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
                RT.keyword((String) null, "doc"),
                "Lookup map from metric keyword to its definition.\n   Validates against measurement-metrics-table on first call.",
                RT.keyword((String) null, "line"),
                331,
                RT.keyword((String) null, "column"),
                1,
                RT.keyword((String) null, "file"),
                "ixravan/features/analytics/analysis_queries/metric_description.clj");
    // Interned Var for the route function.
    const__141 =
        (Var)
            RT.var(
                "ixravan.features.analytics.analysis-queries.metric-description",
                "metric-routes");
    // A single zero-argument arity with a short doc string about serving metric definitions.
    const__144 =
        (AFn)
            RT.map(
                RT.keyword((String) null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
                RT.keyword((String) null, "doc"),
                "Routes for serving metric definitions.",
                RT.keyword((String) null, "line"),
                342,
                RT.keyword((String) null, "column"),
                1,
                RT.keyword((String) null, "file"),
                "ixravan/features/analytics/analysis_queries/metric_description.clj");
  }
}
