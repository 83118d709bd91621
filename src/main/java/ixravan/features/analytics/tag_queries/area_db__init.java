/*
 * Sets up the Clojure namespace ixravan.features.analytics.tag-queries.area-db when this class is
 * initialized. The static block first fills every static field through __init0 with interned vars,
 * symbols and metadata maps. It then pushes thread bindings, calls load, and pops the bindings in
 * a finally. load switches into the namespace, runs its setup function objects, and then, for each
 * of the seventeen vars, installs its metadata and binds its root to a new instance of the
 * matching function class. load reads only fields that __init0 has set, so the two must run in
 * that order, and any failure inside load is rethrown unchecked.
 */
package ixravan.features.analytics.tag_queries;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loads the Clojure namespace ixravan.features.analytics.tag-queries.area-db: the static block
 * interns its vars, then binds each to its function class along with its metadata.
 */
public class area_db__init {
/**
 * Holds clojure.core/in-ns; load calls its raw root directly, so it is null until __init0 runs and
 * load would fail with a NullPointerException if called earlier.
 */
public static Var inNs;
/**
 * Unqualified symbol naming this namespace; it is both the argument to in-ns and the left side of
 * the clojure.core comparison in load.
 */
public static AFn nsSymbol;
/**
 * Used only in load's comparison; since it is interned from a different string than nsSymbol, that
 * comparison is always false here and the transaction step always runs.
 */
public static AFn clojureCoreSymbol;

/**
 * Each Var field is paired with the AFn field after it: __init0 interns the var and builds its
 * metadata map, and load applies that map and then binds the root.
 */
public static Var observationToReadableVar;
/**
 * Marked private, with a doc string and a single arity taking ob.
 */
public static AFn observationToReadableMeta;
/**
 * Private like the field above, with a single arity taking result.
 */
public static Var extractGeneratedKeyVar;
public static AFn extractGeneratedKeyMeta;
/**
 * Public, with one arity of db-spec and account-id; of the seventeen maps, only this one,
 * descendant-analytical-areas and the two above carry the private flag.
 */
public static Var analyticalAreasVar;
public static AFn analyticalAreasMeta;
public static Var descendantAnalyticalAreasVar;
public static AFn descendantAnalyticalAreasMeta;
public static Var observationsPerChildAreaVar;
public static AFn observationsPerChildAreaMeta;
/**
 * Its arglist ends in a map destructured with the keys from and to, so callers pass a map rather
 * than two positional values.
 */
public static Var previousObservationsForAreasVar;
public static AFn previousObservationsForAreasMeta;
public static Var analyticalAreasWithDescendantsVar;
public static AFn analyticalAreasWithDescendantsMeta;
/**
 * The only var here with two arities, one with and one without a trailing parent-area-id.
 */
public static Var addAnalyticalAreaVar;
public static AFn addAnalyticalAreaMeta;
public static Var getAnalyticalAreaVar;
public static AFn getAnalyticalAreaMeta;
public static Var getAnalyticalAreaWithChildrenFixedVar;
public static AFn getAnalyticalAreaWithChildrenFixedMeta;
public static Var getAnalyticalAreaWithChildrenVar;
public static AFn getAnalyticalAreaWithChildrenMeta;
/**
 * Its arglist destructures name and parent-area-id from a map and also keeps the whole map bound
 * as props.
 */
public static Var updateAnalyticalAreaVar;
public static AFn updateAnalyticalAreaMeta;
public static Var deleteAnalyticalAreaVar;
public static AFn deleteAnalyticalAreaMeta;
public static Var assignAnalyticalAreaVar;
public static AFn assignAnalyticalAreaMeta;
public static Var unassignAnalyticalAreaVar;
public static AFn unassignAnalyticalAreaMeta;
public static Var unassignAnalyticalAreaProjectVar;
public static AFn unassignAnalyticalAreaProjectMeta;
/**
 * Points at the var area-belongs-to-account?; the question mark appears as _QMARK_ in its function
 * class name.
 */
public static Var areaBelongsToAccountVar;
public static AFn areaBelongsToAccountMeta;

/**
 * Assumes __init0 has already filled every field; the static block guarantees that order.
 */
public static void load() {
  // Wrapping everything in one try means a failure in any step stops the remaining bindings and
  // reaches the caller through rethrow.
  try {
    ((IFn) area_db__init.inNs.getRawRoot()).invoke(area_db__init.nsSymbol);
    ((IFn) new area_db$loading__6814__auto____113481()).invoke();
    // Symbol.equals compares the namespace and name, so this holds for every namespace but
    // clojure.core itself.
    if (!((Symbol) area_db__init.nsSymbol).equals(area_db__init.clojureCoreSymbol)) {
      // The callable runs inside an STM transaction, which LockingTransaction retries as needed
      // until it commits.
      LockingTransaction.runInTransaction(
        (Callable) new area_db$fn__113483());
    }
    ((IFn) new area_db$fn__113489()).invoke();
    // One local is reused across all seventeen blocks; each block reads its var from the matching
    // static field before touching it.
    Var var;
    var = area_db__init.observationToReadableVar;
    // Metadata is set before the root for every var, so a var added here should follow the same
    // two steps in the same order.
    var.setMeta((IPersistentMap) area_db__init.observationToReadableMeta);
    // bindRoot replaces any existing root, so running load again swaps in fresh function
    // instances; the class name carries __GT_ in place of the -> in observation->readable.
    var.bindRoot(new area_db$observation__GT_readable());
    var = area_db__init.extractGeneratedKeyVar;
    var.setMeta((IPersistentMap) area_db__init.extractGeneratedKeyMeta);
    var.bindRoot(new area_db$extract_generated_key());
    // Public entry points start here; the two vars above are private helpers within this
    // namespace.
    var = area_db__init.analyticalAreasVar;
    var.setMeta((IPersistentMap) area_db__init.analyticalAreasMeta);
    var.bindRoot(new area_db$analytical_areas());
    var = area_db__init.descendantAnalyticalAreasVar;
    var.setMeta((IPersistentMap) area_db__init.descendantAnalyticalAreasMeta);
    var.bindRoot(new area_db$descendant_analytical_areas());
    var = area_db__init.observationsPerChildAreaVar;
    var.setMeta((IPersistentMap) area_db__init.observationsPerChildAreaMeta);
    var.bindRoot(new area_db$observations_per_child_area());
    var = area_db__init.previousObservationsForAreasVar;
    var.setMeta((IPersistentMap) area_db__init.previousObservationsForAreasMeta);
    var.bindRoot(new area_db$previous_observations_for_areas());
    var = area_db__init.analyticalAreasWithDescendantsVar;
    var.setMeta((IPersistentMap) area_db__init.analyticalAreasWithDescendantsMeta);
    var.bindRoot(new area_db$analytical_areas_with_descendants());
    var = area_db__init.addAnalyticalAreaVar;
    var.setMeta((IPersistentMap) area_db__init.addAnalyticalAreaMeta);
    var.bindRoot(new area_db$add_analytical_area());
    var = area_db__init.getAnalyticalAreaVar;
    var.setMeta((IPersistentMap) area_db__init.getAnalyticalAreaMeta);
    var.bindRoot(new area_db$get_analytical_area());
    // The fixed and unfixed children lookups are separate vars bound to separate classes, both
    // taking db-spec and area-id.
    var = area_db__init.getAnalyticalAreaWithChildrenFixedVar;
    var.setMeta((IPersistentMap) area_db__init.getAnalyticalAreaWithChildrenFixedMeta);
    var.bindRoot(new area_db$get_analytical_area_with_children_fixed());
    var = area_db__init.getAnalyticalAreaWithChildrenVar;
    var.setMeta((IPersistentMap) area_db__init.getAnalyticalAreaWithChildrenMeta);
    var.bindRoot(new area_db$get_analytical_area_with_children());
    var = area_db__init.updateAnalyticalAreaVar;
    var.setMeta((IPersistentMap) area_db__init.updateAnalyticalAreaMeta);
    var.bindRoot(new area_db$update_analytical_area());
    // The delete, assign and unassign vars follow the same metadata-then-root pattern with their
    // own arglists.
    var = area_db__init.deleteAnalyticalAreaVar;
    var.setMeta((IPersistentMap) area_db__init.deleteAnalyticalAreaMeta);
    var.bindRoot(new area_db$delete_analytical_area());
    var = area_db__init.assignAnalyticalAreaVar;
    var.setMeta((IPersistentMap) area_db__init.assignAnalyticalAreaMeta);
    var.bindRoot(new area_db$assign_analytical_area());
    var = area_db__init.unassignAnalyticalAreaVar;
    var.setMeta((IPersistentMap) area_db__init.unassignAnalyticalAreaMeta);
    var.bindRoot(new area_db$unassign_analytical_area());
    var = area_db__init.unassignAnalyticalAreaProjectVar;
    var.setMeta((IPersistentMap) area_db__init.unassignAnalyticalAreaProjectMeta);
    var.bindRoot(new area_db$unassign_analytical_area_project());
    var = area_db__init.areaBelongsToAccountVar;
    var.setMeta((IPersistentMap) area_db__init.areaBelongsToAccountMeta);
    // Last binding; after it every var in the namespace holds a callable root.
    var.bindRoot(new area_db$area_belongs_to_account_QMARK_());
  } catch (Throwable th) {
    // rethrow never returns normally; it is written as a throw so the compiler sees this branch
    // end.
    throw rethrow(th);
  }
}

/**
 * Only creates values and stores them in static fields; nothing is invoked, so it cannot change
 * namespace state.
 */
public static void __init0() {
  // RT.var returns the existing var or interns a new one under that namespace and name.
  area_db__init.inNs = (Var) RT.var("clojure.core", "in-ns");
  // A null namespace argument gives an unqualified symbol, which is what in-ns expects.
  area_db__init.nsSymbol = (AFn) Symbol.intern(null,
    "ixravan.features.analytics.tag-queries.area-db");
  area_db__init.clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
  // Interning ahead of load lets load reach each var through a static field instead of a lookup by
  // name.
  area_db__init.observationToReadableVar = (Var) RT.var(
    "ixravan.features.analytics.tag-queries.area-db", "observation->readable");
  // Keys are keywords built with RT.keyword; besides private, arglists and doc, each map records
  // the source file and source position keys.
  area_db__init.observationToReadableMeta = (AFn) RT.map(RT.keyword(null, "private"),
    Boolean.TRUE, RT.keyword(null, "arglists"),
    PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(
      null, "ob")) })), RT.keyword(null, "doc"),
    "Transforms a raw observation row into a readable format:\n   - Converts snake_case to kebab-case\n   - Renames :val to :value\n   - Keywordizes :metric and :analytical-unit-type",
    RT.keyword(null, "line"), 9, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
    "ixravan/features/analytics/tag_queries/area_db.clj");
  // Var for extract-generated-key, the second of the private helpers.
  area_db__init.extractGeneratedKeyVar = (Var) RT.var("ixravan.features.analytics.tag-queries.area-db",
    "extract-generated-key");
  // Its doc string says it handles insert results whose shape varies by database.
  area_db__init.extractGeneratedKeyMeta = (AFn) RT.map(RT.keyword(null, "private"),
    Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
      new Object[] { Tuple.create(Symbol.intern(null, "result")) })),
    RT.keyword(null, "doc"),
    "Extracts the generated key from a HugSQL insert result.\n  Handles different result formats from different databases.",
    RT.keyword(null, "line"), 20, RT.keyword(null, "column"), 1, RT.keyword(null,
      "file"), "ixravan/features/analytics/tag_queries/area_db.clj");
  // Var for analytical-areas, the first public function in the namespace.
  area_db__init.analyticalAreasVar = (Var) RT.var("ixravan.features.analytics.tag-queries.area-db",
    "analytical-areas");
  area_db__init.analyticalAreasMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
    PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(
      null, "db-spec"), Symbol.intern(null, "account-id")) })), RT.keyword(null,
      "line"), 28, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
    "ixravan/features/analytics/tag_queries/area_db.clj");
  area_db__init.descendantAnalyticalAreasVar = (Var) RT.var(
    "ixravan.features.analytics.tag-queries.area-db", "descendant-analytical-areas");
  // Private, so it is reachable only from code in this namespace, with arglist db-spec and
  // area-id.
  area_db__init.descendantAnalyticalAreasMeta = (AFn) RT.map(RT.keyword(null,
    "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
    PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(
      null, "db-spec"), Symbol.intern(null, "area-id")) })), RT.keyword(null, "line"),
    33, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
    "ixravan/features/analytics/tag_queries/area_db.clj");
  area_db__init.observationsPerChildAreaVar = (Var) RT.var(
    "ixravan.features.analytics.tag-queries.area-db", "observations-per-child-area");
  // Three parameters, with analytical-unit-type following db-spec and area-id.
  area_db__init.observationsPerChildAreaMeta = (AFn) RT.map(RT.keyword(null,
    "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(
    Symbol.intern(null, "db-spec"), Symbol.intern(null, "area-id"), Symbol.intern(
      null, "analytical-unit-type")) })), RT.keyword(null, "line"), 37,
    RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
    "ixravan/features/analytics/tag_queries/area_db.clj");
  area_db__init.previousObservationsForAreasVar = (Var) RT.var(
    "ixravan.features.analytics.tag-queries.area-db", "previous-observations-for-areas");
  // The nested RT.map inside the tuple encodes the destructuring map with keys from and to.
  area_db__init.previousObservationsForAreasMeta = (AFn) RT.map(RT.keyword(null,
    "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(
    Symbol.intern(null, "db-spec"), Symbol.intern(null, "area-ids"), Symbol.intern(
      null, "analytical-unit-type"), RT.map(RT.keyword(null, "keys"), Tuple.create(
        Symbol.intern(null, "from"), Symbol.intern(null, "to")))) })), RT.keyword(
    null, "line"), 43, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
    "ixravan/features/analytics/tag_queries/area_db.clj");
  area_db__init.analyticalAreasWithDescendantsVar = (Var) RT.var(
    "ixravan.features.analytics.tag-queries.area-db", "analytical-areas-with-descendants");
  // Takes area-ids as a collection, unlike the single area-id of the children lookups.
  area_db__init.analyticalAreasWithDescendantsMeta = (AFn) RT.map(RT.keyword(null,
    "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(
    Symbol.intern(null, "db-spec"), Symbol.intern(null, "area-ids")) })),
    RT.keyword(null, "line"), 53, RT.keyword(null, "column"), 1, RT.keyword(null,
      "file"), "ixravan/features/analytics/tag_queries/area_db.clj");
  area_db__init.addAnalyticalAreaVar = (Var) RT.var("ixravan.features.analytics.tag-queries.area-db",
    "add-analytical-area");
  // Two tuples in the arglist list, one per arity, with the four-parameter one adding
  // parent-area-id.
  area_db__init.addAnalyticalAreaMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
    PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(
      null, "db-spec"), Symbol.intern(null, "account-id"), Symbol.intern(null,
        "name")), Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null,
          "account-id"), Symbol.intern(null, "name"), Symbol.intern(null,
            "parent-area-id")) })), RT.keyword(null, "line"), 59, RT.keyword(null,
      "column"), 1, RT.keyword(null, "file"),
    "ixravan/features/analytics/tag_queries/area_db.clj");
  area_db__init.getAnalyticalAreaVar = (Var) RT.var("ixravan.features.analytics.tag-queries.area-db",
    "get-analytical-area");
  area_db__init.getAnalyticalAreaMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
    PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(
      null, "db-spec"), Symbol.intern(null, "area-id")) })), RT.keyword(null, "line"),
    73, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
    "ixravan/features/analytics/tag_queries/area_db.clj");
  area_db__init.getAnalyticalAreaWithChildrenFixedVar = (Var) RT.var(
    "ixravan.features.analytics.tag-queries.area-db", "get-analytical-area-with-children-fixed");
  // Same single arglist as get-analytical-area-with-children; only the var name and position
  // differ.
  area_db__init.getAnalyticalAreaWithChildrenFixedMeta = (AFn) RT.map(RT.keyword(null,
    "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(
    Symbol.intern(null, "db-spec"), Symbol.intern(null, "area-id")) })),
    RT.keyword(null, "line"), 78, RT.keyword(null, "column"), 1, RT.keyword(null,
      "file"), "ixravan/features/analytics/tag_queries/area_db.clj");
  area_db__init.getAnalyticalAreaWithChildrenVar = (Var) RT.var(
    "ixravan.features.analytics.tag-queries.area-db", "get-analytical-area-with-children");
  area_db__init.getAnalyticalAreaWithChildrenMeta = (AFn) RT.map(RT.keyword(null,
    "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(
    Symbol.intern(null, "db-spec"), Symbol.intern(null, "area-id")) })),
    RT.keyword(null, "line"), 88, RT.keyword(null, "column"), 1, RT.keyword(null,
      "file"), "ixravan/features/analytics/tag_queries/area_db.clj");
  area_db__init.updateAnalyticalAreaVar = (Var) RT.var(
    "ixravan.features.analytics.tag-queries.area-db", "update-analytical-area");
  // The as keyword binds the full map to props alongside the two destructured keys.
  area_db__init.updateAnalyticalAreaMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
    PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(
      null, "db-spec"), Symbol.intern(null, "area-id"), RT.map(RT.keyword(null,
        "keys"), Tuple.create(Symbol.intern(null, "name"), Symbol.intern(
          null, "parent-area-id")), RT.keyword(null, "as"), Symbol
            .intern(null, "props"))) })), RT.keyword(null, "line"), 100,
              RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
              "ixravan/features/analytics/tag_queries/area_db.clj");
  area_db__init.deleteAnalyticalAreaVar = (Var) RT.var("ixravan.features.analytics.tag-queries.area-db",
    "delete-analytical-area");
  area_db__init.deleteAnalyticalAreaMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
    PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(
      null, "db-spec"), Symbol.intern(null, "area-id")) })), RT.keyword(null, "line"),
    111, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
    "ixravan/features/analytics/tag_queries/area_db.clj");
  area_db__init.assignAnalyticalAreaVar = (Var) RT.var("ixravan.features.analytics.tag-queries.area-db",
    "assign-analytical-area");
  // Takes analytical-unit-ids after db-spec and area-id.
  area_db__init.assignAnalyticalAreaMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
    PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(
      null, "db-spec"), Symbol.intern(null, "area-id"), Symbol.intern(null,
        "analytical-unit-ids")) })), RT.keyword(null, "line"), 115,
    RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
    "ixravan/features/analytics/tag_queries/area_db.clj");
  area_db__init.unassignAnalyticalAreaVar = (Var) RT.var(
    "ixravan.features.analytics.tag-queries.area-db", "unassign-analytical-area");
  area_db__init.unassignAnalyticalAreaMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
    PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(
      null, "db-spec"), Symbol.intern(null, "area-id")) })), RT.keyword(null, "line"),
    123, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
    "ixravan/features/analytics/tag_queries/area_db.clj");
  area_db__init.unassignAnalyticalAreaProjectVar = (Var) RT.var(
    "ixravan.features.analytics.tag-queries.area-db", "unassign-analytical-area-project");
  // Adds project-id to the area-id parameter that unassign-analytical-area takes alone.
  area_db__init.unassignAnalyticalAreaProjectMeta = (AFn) RT.map(RT.keyword(null,
    "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(
    Symbol.intern(null, "db-spec"), Symbol.intern(null, "area-id"), Symbol.intern(
      null, "project-id")) })), RT.keyword(null, "line"), 127, RT.keyword(null,
        "column"), 1, RT.keyword(null, "file"),
    "ixravan/features/analytics/tag_queries/area_db.clj");
  area_db__init.areaBelongsToAccountVar = (Var) RT.var(
    "ixravan.features.analytics.tag-queries.area-db", "area-belongs-to-account?");
  // Final metadata map; after it every static field that load reads is non-null.
  area_db__init.areaBelongsToAccountMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
    PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(
      null, "db-spec"), Symbol.intern(null, "area-id"), Symbol.intern(null,
        "account-id")) })), RT.keyword(null, "line"), 132, RT.keyword(null, "column"),
    1, RT.keyword(null, "file"),
    "ixravan/features/analytics/tag_queries/area_db.clj");
}

// Rethrows any throwable, checked or not, without declaring it.
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
  // The cast to T is unchecked and erased at runtime, so the original throwable, checked or not,
  // propagates unchanged without a throws clause on load.
  throw (T) thrown;
}

static {
  // Must come first because load dereferences the fields this call sets.
  area_db__init.__init0();
  // Pushes thread bindings for the current namespace and the class loader of this class, so code
  // run during load resolves classes through that loader.
  clojure.lang.Compiler.pushNSandLoader((RT.classForName(
    "ixravan.features.analytics.tag_queries.area_db__init")).getClassLoader());
  // The try ensures the bindings pushed above are popped on both success and failure.
  try {
    // Runs all namespace setup and var binding; an exception here fails class initialization.
    area_db__init.load();
  } finally {
    // Pops exactly the frame pushed by pushNSandLoader, restoring the caller's namespace binding
    // even when load throws.
    Var.popThreadBindings();
  }
}
}
