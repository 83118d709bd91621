/*
 * Sets up the Clojure namespace ixravan.features.analytics.analysis-queries.core when this class
 * is initialized. The static block first fills every static field through __init0, then pushes
 * thread bindings, runs load and pops the bindings. load switches into the namespace and runs some
 * setup function objects. For each var it then installs a metadata map and binds a function object
 * as the var's root, and it registers two methods on the id->item multimethod. __init0 writes the
 * fields and load reads them, so __init0 must finish first; any throwable escapes the static block
 * and the class fails to initialize.
 */
package ixravan.features.analytics.analysis_queries;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * All state is static and the work happens once, in the static initializer, so the namespace's
 * vars become usable as soon as the JVM initializes this class.
 */
public class core__init {
   /**
    * Holds clojure.core/in-ns; load reads its root directly rather than through any thread
    * binding.
    */
   public static Var inNsVar;
   /**
    * Namespace name as a symbol, spelled with hyphens where the Java package uses underscores,
    * since Clojure maps one spelling to the other.
    */
   public static AFn nsSymbol;
   /**
    * Compared against nsSymbol in load to decide whether the transactional setup step runs.
    */
   public static AFn clojureCoreSymbol;
   /**
    * Each Var field below is paired with the AFn metadata map that load installs on it; the var is
    * interned by __init0 and bound by load.
    */
   public static Var daysAgoVar;
   public static AFn daysAgoMeta;
   public static Var combineVar;
   public static AFn combineMeta;
   public static Var childItemVar;
   public static AFn childItemMeta;
   public static Var itemsByIdVar;
   public static AFn itemsByIdMeta;
   /**
    * Unlike the other vars, id->item has no metadata field; this class only adds methods to it and
    * never binds or annotates it.
    */
   public static Var idToItemVar;
   /**
    * Used as a dispatch value when registering a method on the id->item multimethod.
    */
   public static Keyword analyticalUnitIdKeyword;
   /**
    * Second dispatch value for id->item, registered alongside the analytical-unit-id one.
    */
   public static Keyword areaIdKeyword;
   public static Var identFromObservationVar;
   public static AFn identFromObservationMeta;
   public static Var analyticalUnitCountFromObservationsVar;
   public static AFn analyticalUnitCountFromObservationsMeta;
   public static Var leafAreaIdsVar;
   public static AFn leafAreaIdsMeta;
   public static Var leafToParentAreaMappingVar;
   public static AFn leafToParentAreaMappingMeta;
   public static Var addParentAreaIdsVar;
   public static AFn addParentAreaIdsMeta;
   public static Var fetchPreviousObservationsVar;
   public static AFn fetchPreviousObservationsMeta;
   public static Var areaMetricsVar;
   public static AFn areaMetricsMeta;
   public static Var queryAreaMetricsVar;
   public static AFn queryAreaMetricsMeta;
   public static Var observationsToMetricsVar;
   public static AFn observationsToMetricsMeta;
   public static Var analyticalUnitMetricsVar;
   public static AFn analyticalUnitMetricsMeta;
   public static Var queryAnalyticalUnitMetricsVar;
   public static AFn queryAnalyticalUnitMetricsMeta;

   /**
    * Runs inside the thread bindings pushed by the static block, so calling it outside that block
    * would leave in-ns without the binding it needs.
    */
   public static void load() {
      // A single try covers every step, so a failure part way leaves the vars after the failing
      // line unbound or without metadata.
      try {
         ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
         ((IFn)new core$loading__6814__auto____113479()).invoke();
         // Symbol equality compares both namespace and name; the two symbols are interned from
         // different names, so this condition is true and the transaction step runs on every load.
         if(!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
            // runInTransaction executes the Callable inside a Clojure STM transaction, which may
            // retry it if another transaction conflicts.
            LockingTransaction.runInTransaction((Callable)(new core$fn__113546()));
         }

         // The local copies the static field of the same name; the same three-step pattern of
         // read, set metadata and bind root repeats for each var below.
         Var daysAgoVar = core__init.daysAgoVar;
         // setMeta installs the map built in __init0, which carries the arglists, source position
         // and, where present, the doc string and private flag.
         daysAgoVar.setMeta((IPersistentMap)daysAgoMeta);
         // Until this bindRoot runs, the var has no function root, and because bindings happen
         // strictly in this sequence a var bound later is still unbound here.
         daysAgoVar.bindRoot(new core$days_ago());
         Var combineVar = core__init.combineVar;
         combineVar.setMeta((IPersistentMap)combineMeta);
         // Binds the combine-current-and-previous function, whose metadata describes a
         // two-argument form taking current and previous metrics.
         combineVar.bindRoot(new core$combine_current_and_previous());
         Var childItemVar = core__init.childItemVar;
         childItemVar.setMeta((IPersistentMap)childItemMeta);
         childItemVar.bindRoot(new core$child_item());
         Var itemsByIdVar = core__init.itemsByIdVar;
         itemsByIdVar.setMeta((IPersistentMap)itemsByIdMeta);
         itemsByIdVar.bindRoot(new core$items_by_id());
         ((IFn)new core$fn__113565()).invoke();
         ((MultiFn)idToItemVar.getRawRoot()).addMethod(analyticalUnitIdKeyword, (IFn)(new core$fn__113576()));
         ((MultiFn)idToItemVar.getRawRoot()).addMethod(areaIdKeyword, (IFn)(new core$fn__113582()));
         Var identFromObservationVar = core__init.identFromObservationVar;
         identFromObservationVar.setMeta((IPersistentMap)identFromObservationMeta);
         // The metadata for this var has no doc entry and no private flag, so the var is public
         // within the namespace.
         identFromObservationVar.bindRoot(new core$ident_from_observation());
         Var analyticalUnitCountFromObservationsVar = core__init.analyticalUnitCountFromObservationsVar;
         analyticalUnitCountFromObservationsVar.setMeta((IPersistentMap)analyticalUnitCountFromObservationsMeta);
         analyticalUnitCountFromObservationsVar.bindRoot(new core$analytical_unit_count_from_observations());
         Var leafAreaIdsVar = core__init.leafAreaIdsVar;
         leafAreaIdsVar.setMeta((IPersistentMap)leafAreaIdsMeta);
         leafAreaIdsVar.bindRoot(new core$leaf_area_ids());
         Var leafToParentAreaMappingVar = core__init.leafToParentAreaMappingVar;
         leafToParentAreaMappingVar.setMeta((IPersistentMap)leafToParentAreaMappingMeta);
         leafToParentAreaMappingVar.bindRoot(new core$leaf_to_parent_area_mapping());
         Var addParentAreaIdsVar = core__init.addParentAreaIdsVar;
         addParentAreaIdsVar.setMeta((IPersistentMap)addParentAreaIdsMeta);
         addParentAreaIdsVar.bindRoot(new core$add_parent_area_ids());
         Var fetchPreviousObservationsVar = core__init.fetchPreviousObservationsVar;
         fetchPreviousObservationsVar.setMeta((IPersistentMap)fetchPreviousObservationsMeta);
         // Bound as a private var, matching the private flag in fetchPreviousObservationsMeta; its
         // arglist takes a database spec, the current observations and an area id.
         fetchPreviousObservationsVar.bindRoot(new core$fetch_previous_observations());
         Var areaMetricsVar = core__init.areaMetricsVar;
         areaMetricsVar.setMeta((IPersistentMap)areaMetricsMeta);
         areaMetricsVar.bindRoot(new core$area_metrics());
         Var queryAreaMetricsVar = core__init.queryAreaMetricsVar;
         queryAreaMetricsVar.setMeta((IPersistentMap)queryAreaMetricsMeta);
         // query-area-metrics takes a database spec and an area id, per its arglist metadata.
         queryAreaMetricsVar.bindRoot(new core$query_area_metrics());
         Var observationsToMetricsVar = core__init.observationsToMetricsVar;
         observationsToMetricsVar.setMeta((IPersistentMap)observationsToMetricsMeta);
         observationsToMetricsVar.bindRoot(new core$observations__GT_metrics());
         Var analyticalUnitMetricsVar = core__init.analyticalUnitMetricsVar;
         analyticalUnitMetricsVar.setMeta((IPersistentMap)analyticalUnitMetricsMeta);
         analyticalUnitMetricsVar.bindRoot(new core$analytical_unit_metrics());
         Var queryAnalyticalUnitMetricsVar = core__init.queryAnalyticalUnitMetricsVar;
         queryAnalyticalUnitMetricsVar.setMeta((IPersistentMap)queryAnalyticalUnitMetricsMeta);
         // Last binding; once it returns, every var this class defines has both its metadata and
         // its root.
         queryAnalyticalUnitMetricsVar.bindRoot(new core$query_analytical_unit_metrics());
      } catch (Throwable thrown) {
         // The throwable passes through rethrow without wrapping, so callers see the original
         // exception type.
         throw rethrow(thrown);
      }
   }

   static {
      // Must run before load, since load reads every field that __init0 assigns.
      __init0();
      // The class loader is taken from this class itself; pushNSandLoader pushes thread bindings
      // for the current namespace and the loader so in-ns can change the namespace inside load.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.features.analytics.analysis_queries.core__init").getClassLoader());

      // The try has no catch; an exception from load propagates out of the static block, which the
      // JVM reports as an initialization error.
      try {
         load();
      } finally {
         // Pops the frame pushed by pushNSandLoader even when load throws, keeping the
         // thread-binding stack balanced.
         Var.popThreadBindings();
      }

   }

   /**
    * RT.var interns each var in its namespace, creating the namespace if needed, so the vars exist
    * before load binds them.
    */
   public static void __init0() {
      inNsVar = (Var)RT.var("clojure.core", "in-ns");
      // A null namespace argument makes an unqualified symbol.
      nsSymbol = (AFn)Symbol.intern((String)null, "ixravan.features.analytics.analysis-queries.core");
      clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
      daysAgoVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "days-ago");
      // Marks days-ago private, with a single-parameter arglist.
      daysAgoMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "n"))})), RT.keyword((String)null, "doc"), "Returns a Timestamp for n days ago from now.", RT.keyword((String)null, "line"), Integer.valueOf(10), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
      combineVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "combine-current-and-previous");
      // Public var with a two-parameter arglist, current-metrics then previous-metrics.
      combineMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "current-metrics"), Symbol.intern((String)null, "previous-metrics"))})), RT.keyword((String)null, "doc"), "Combines current and previous metrics into the format:\n   {:metric-name {:current {...} :previous {...}}}", RT.keyword((String)null, "line"), Integer.valueOf(17), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
      childItemVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "child-item");
      // The arglist has four parameters: a two-element vector of id-type and id, a map
      // destructured for name and type, the analytical-unit-count, and a map destructured for
      // current and previous.
      childItemMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Tuple.create(Symbol.intern((String)null, "id-type"), Symbol.intern((String)null, "id")), RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "name"), Symbol.intern((String)null, "type"))}), Symbol.intern((String)null, "analytical-unit-count"), RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "current"), Symbol.intern((String)null, "previous"))}))})), RT.keyword((String)null, "doc"), "Returns a single child item with current and previous metrics.", RT.keyword((String)null, "line"), Integer.valueOf(33), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
      itemsByIdVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "items-by-id");
      // Private, with one parameter and no doc entry.
      itemsByIdMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "items"))})), RT.keyword((String)null, "line"), Integer.valueOf(47), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
      // Only fetched here; its root is read later in load and cast to a multimethod.
      idToItemVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "id->item");
      analyticalUnitIdKeyword = (Keyword)RT.keyword((String)null, "analytical-unit-id");
      areaIdKeyword = (Keyword)RT.keyword((String)null, "area-id");
      identFromObservationVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "ident-from-observation");
      // The second parameter is a map destructured for parent-area-id and analytical-unit-id, with
      // root-area-id first.
      identFromObservationMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "root-area-id"), RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "parent-area-id"), Symbol.intern((String)null, "analytical-unit-id"))}))})), RT.keyword((String)null, "line"), Integer.valueOf(64), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
      analyticalUnitCountFromObservationsVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "analytical-unit-count-from-observations");
      // Public, no doc entry; parameters are observations followed by root-area-id.
      analyticalUnitCountFromObservationsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "observations"), Symbol.intern((String)null, "root-area-id"))})), RT.keyword((String)null, "line"), Integer.valueOf(70), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
      leafAreaIdsVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "leaf-area-ids");
      leafAreaIdsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "observations"))})), RT.keyword((String)null, "doc"), "Extracts the set of leaf area IDs from observations.\n   A 'leaf area' is an area that has analytical units directly assigned\n   to it via analytical_area_assignments, as opposed to areas that only\n   contain other areas in the hierarchy.", RT.keyword((String)null, "line"), Integer.valueOf(75), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
      leafToParentAreaMappingVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "leaf-to-parent-area-mapping");
      // Private var taking only the observations sequence.
      leafToParentAreaMappingMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "observations"))})), RT.keyword((String)null, "doc"), "Builds a mapping from leaf area IDs to their parent area IDs\n   (the immediate children of the queried root area), derived from\n   the current observations.", RT.keyword((String)null, "line"), Integer.valueOf(83), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
      addParentAreaIdsVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "add-parent-area-ids");
      // Private; parameters are the leaf->parent mapping followed by previous-observations.
      addParentAreaIdsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "leaf->parent"), Symbol.intern((String)null, "previous-observations"))})), RT.keyword((String)null, "doc"), "Adds :parent-area-id to previous observations by looking up\n   their leaf area ID in the leaf-to-parent mapping.", RT.keyword((String)null, "line"), Integer.valueOf(90), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
      fetchPreviousObservationsVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "fetch-previous-observations");
      fetchPreviousObservationsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "db-spec"), Symbol.intern((String)null, "observations"), Symbol.intern((String)null, "area-id"))})), RT.keyword((String)null, "doc"), "Fetches observations from a previous time period for the same analytical units\n   found in the current observations. Uses leaf area IDs to query efficiently,\n   then maps results back to their parent area IDs.", RT.keyword((String)null, "line"), Integer.valueOf(98), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
      areaMetricsVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "area-metrics");
      // The first parameter is a map destructured for id, areas and projects and also bound whole
      // as area; current and previous observations follow.
      areaMetricsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "id"), Symbol.intern((String)null, "areas"), Symbol.intern((String)null, "projects")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "area")}), Symbol.intern((String)null, "current-observations"), Symbol.intern((String)null, "previous-observations"))})), RT.keyword((String)null, "doc"), "Pure function that computes aggregated metrics for an area from\n   pre-fetched data and returns a map:\n   {:type :area\n    :area-id 123\n    :name \"Area Name\"\n    :metrics {:metric-name {:current {:found n :value v :missing m}}}\n    :children {:items [...]}}", RT.keyword((String)null, "line"), Integer.valueOf(120), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
      queryAreaMetricsVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "query-area-metrics");
      queryAreaMetricsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "db-spec"), Symbol.intern((String)null, "area-id"))})), RT.keyword((String)null, "doc"), "Fetches data and returns aggregated metrics for an area with its children.", RT.keyword((String)null, "line"), Integer.valueOf(156), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
      observationsToMetricsVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "observations->metrics");
      // Private, taking a single observations sequence.
      observationsToMetricsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "observations"))})), RT.keyword((String)null, "doc"), "Transforms a sequence of observations into summarized metrics.\n   Takes observations for a single analytical unit and returns a metrics map.", RT.keyword((String)null, "line"), Integer.valueOf(164), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
      analyticalUnitMetricsVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "analytical-unit-metrics");
      // The first parameter destructures id and analytical-unit-type and keeps the whole map as
      // analytical-unit; two observation sequences follow.
      analyticalUnitMetricsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "id"), Symbol.intern((String)null, "analytical-unit-type")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "analytical-unit")}), Symbol.intern((String)null, "current-observations"), Symbol.intern((String)null, "previous-observations"))})), RT.keyword((String)null, "doc"), "Pure function that computes metrics for an analytical unit from observations.\n   Returns:\n   {:type :analytical-unit\n    :analytical-unit-id 123\n    :name \"Unit Name\"\n    :metrics {:metric-name {:current {:found 1 :missing 0 :value v}\n                            :previous {:value v}}}}", RT.keyword((String)null, "line"), Integer.valueOf(174), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
      queryAnalyticalUnitMetricsVar = (Var)RT.var("ixravan.features.analytics.analysis-queries.core", "query-analytical-unit-metrics");
      // Public two-parameter form, a database spec then an analytical unit id.
      queryAnalyticalUnitMetricsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "db-spec"), Symbol.intern((String)null, "analytical-unit-id"))})), RT.keyword((String)null, "doc"), "Fetches data and returns metrics for an analytical unit.", RT.keyword((String)null, "line"), Integer.valueOf(195), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/analytics/analysis_queries/core.clj"});
   }

   // Rethrows any throwable unchecked, so load() need not declare checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      // The cast to T is erased at run time, so it never throws; the original throwable is thrown
      // as-is, and the RuntimeException return type only lets callers write throw before the call.
      throw (T) t;
   }
}
