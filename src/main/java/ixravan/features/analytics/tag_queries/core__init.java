/*
 * Loads the Clojure namespace ixravan.features.analytics.tag-queries.core when the JVM initializes
 * this class. The static initializer first runs __init0 and then __init1, which fill the static
 * fields with Vars and their metadata maps. It then pushes thread bindings for the current
 * namespace and class loader, runs load, and pops those bindings. load switches into the
 * namespace, sets its metadata and runs two setup functions. It then gives each of 27 Vars its
 * metadata map and a new function object as its root value. Seven of those maps mark their Var
 * :private.
 */
package ixravan.features.analytics.tag_queries;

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
 * Loader for the namespace ixravan.features.analytics.tag-queries.core. Static fields hold the
 * Vars and metadata maps that load() binds; they are all filled by __init0 and __init1 before
 * load() reads any of them.
 */
public class core__init {
  /**
   * Holds the clojure.core in-ns Var. load calls its root function with the namespace symbol to
   * make that namespace current.
   */
  public static Var const__0;
  /**
   * Unqualified namespace symbol that carries a doc map as metadata. load passes it to in-ns, to
   * Namespace.find and to the clojure.core comparison.
   */
  public static AFn const__1;
  /**
   * The bare doc map that load installs as the namespace's own metadata through resetMeta.
   */
  public static AFn const__3;
  /**
   * The symbol clojure.core. It is compared with the namespace symbol to decide whether load runs
   * its transaction.
   */
  public static AFn const__4;
  /**
   * From here on each Var field is paired with the AFn field declared after it, which holds that
   * Var's metadata map. For example, const__5 is paired with const__14 and const__115 with
   * const__118. load applies each pair with setMeta and then bindRoot.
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
  public static Var const__63;
  public static AFn const__66;
  public static Var const__67;
  public static AFn const__70;
  public static Var const__71;
  public static AFn const__74;
  public static Var const__75;
  public static AFn const__78;
  public static Var const__79;
  public static AFn const__82;
  public static Var const__83;
  public static AFn const__86;
  public static Var const__87;
  public static AFn const__90;
  public static Var const__91;
  public static AFn const__94;
  public static Var const__95;
  public static AFn const__98;
  public static Var const__99;
  /**
   * __init1 fills this field, while its Var const__99 is set in __init0.
   * unassign-analytical-area-project therefore needs both init methods to have run before load
   * reads the pair.
   */
  public static AFn const__102;
  public static Var const__103;
  public static AFn const__106;
  public static Var const__107;
  public static AFn const__110;
  public static Var const__111;
  public static AFn const__114;
  public static Var const__115;
  /**
   * Last metadata map. It is built at the end of __init1 and is the final one load applies.
   */
  public static AFn const__118;

  /**
   * Every static field must be non-null before load runs, or the casts and calls below fail with a
   * NullPointerException. The in-ns call also needs a thread binding for the current namespace to
   * exist. The static initializer sets up both conditions before it calls load.
   */
  public static void load() {
    // Any Throwable from the steps below is passed to rethrow, which throws it again unchanged. A
    // failure while binding a later Var leaves the earlier Vars already bound.
    try {
      ((IFn) const__0.getRawRoot()).invoke(const__1);
      ((AReference) Namespace.find((Symbol) const__1)).resetMeta((IPersistentMap) const__3);
      ((IFn) new core$loading__6814__auto____113619()).invoke();
      // Symbol.equals compares only namespace and name and ignores metadata, so the doc map on
      // const__1 has no effect on this test. The name ixravan.features.analytics.tag-queries.core
      // never equals clojure.core, so the transaction always runs for this namespace.
      if (!((Symbol) const__1).equals(const__4)) {
        // LockingTransaction.runInTransaction runs the callable inside a Clojure STM transaction.
        // The STM may run it more than once if it conflicts with another transaction before it
        // commits.
        LockingTransaction.runInTransaction((Callable) new core$fn__113688());
      }

      // Metadata is set before the root is bound, so the Var's :private and :arglists entries are
      // already in place when the function becomes reachable through it.
      Var var = const__5;
      // Var.setMeta replaces any earlier metadata with this map, after adding the Var's own :name
      // and :ns keys. Entries from a previous load are not merged in.
      var.setMeta((IPersistentMap) const__14);
      // bindRoot sets the root value that every thread without a dynamic binding sees. A new
      // instance is made on each load, so reloading makes callers that go through the Var see the
      // new function object.
      var.bindRoot(
        new core$project_descentants());

      // const__18 marks this Var :private and lists a single one-parameter arglist,
      // [analytical-units].
      var = const__15;
      var.setMeta((IPersistentMap) const__18);
      var.bindRoot(
        new core$without_project_descendants());

      // This Var's metadata has no :doc key, only :private, :arglists and source-position keys.
      var = const__19;
      var.setMeta((IPersistentMap) const__22);
      var.bindRoot(
        new core$find_analytical_unit_STAR_());

      // The arglists in const__26 record destructuring maps for the third and fourth parameters.
      // They are metadata only and do not change how arguments are checked.
      var = const__23;
      var.setMeta((IPersistentMap) const__26);
      var.bindRoot(
        new core$find_analytical_unit());

      // This is the first Var in load without a :private entry, so it stays visible to other
      // namespaces through ns-publics.
      var = const__27;
      var.setMeta((IPersistentMap) const__30);
      var.bindRoot(
        new core$analytical_units_with_tags());

      // const__34 lists two arglists, [db-spec account-id] and [db-spec account-id project
      // options], so this Var documents a two-argument and a four-argument form.
      var = const__31;
      var.setMeta((IPersistentMap) const__34);
      var.bindRoot(
        new core$analytical_tags());

      // assert-tag and the next Var, assert-tags, are both marked :private. They take the same
      // first two parameters and differ only in tag-id versus tag-ids.
      var = const__35;
      var.setMeta((IPersistentMap) const__38);
      var.bindRoot(
        new core$assert_tag());

      var = const__39;
      var.setMeta((IPersistentMap) const__42);
      var.bindRoot(
        new core$assert_tags());

      // The five tag Vars from here to delete-analytical-tag are all public, and each takes
      // db-spec and account-id first.
      var = const__43;
      var.setMeta((IPersistentMap) const__46);
      var.bindRoot(
        new core$add_analytical_tag());

      var = const__47;
      var.setMeta((IPersistentMap) const__50);
      var.bindRoot(
        new core$get_analytical_tag());

      var = const__51;
      var.setMeta((IPersistentMap) const__54);
      var.bindRoot(
        new core$edit_analytical_tag());

      var = const__55;
      var.setMeta((IPersistentMap) const__58);
      var.bindRoot(
        new core$delete_analytical_tag());

      // analytical-areas documents a single two-parameter form, [db-spec account-id].
      var = const__59;
      var.setMeta((IPersistentMap) const__62);
      var.bindRoot(
        new core$analytical_areas());

      // assert-area and assert-analytical-unit carry no :private entry, unlike assert-tag and
      // assert-tags, so other namespaces can refer to them.
      var = const__63;
      var.setMeta((IPersistentMap) const__66);
      var.bindRoot(
        new core$assert_area());

      var = const__67;
      var.setMeta((IPersistentMap) const__70);
      var.bindRoot(
        new core$assert_analytical_unit());

      // add-analytical-area's arglist adds a parent-area-id parameter after name.
      var = const__71;
      var.setMeta((IPersistentMap) const__74);
      var.bindRoot(
        new core$add_analytical_area());

      var = const__75;
      var.setMeta((IPersistentMap) const__78);
      var.bindRoot(
        new core$edit_analytical_area());

      var = const__79;
      var.setMeta((IPersistentMap) const__82);
      var.bindRoot(
        new core$get_analytical_area());

      var = const__83;
      var.setMeta((IPersistentMap) const__86);
      var.bindRoot(
        new core$delete_analytical_area());

      // get-or-insert-project is the last Var in load marked :private. All later Vars are public.
      var = const__87;
      var.setMeta((IPersistentMap) const__90);
      var.bindRoot(
        new core$get_or_insert_project());

      var = const__91;
      var.setMeta((IPersistentMap) const__94);
      var.bindRoot(
        new core$assign_analytical_area());

      var = const__95;
      var.setMeta((IPersistentMap) const__98);
      var.bindRoot(
        new core$unassign_analytical_area());

      // The metadata for this Var comes from const__102, which __init1 builds, so this step
      // depends on both init methods.
      var = const__99;
      var.setMeta((IPersistentMap) const__102);
      var.bindRoot(
        new core$unassign_analytical_area_project());

      var = const__103;
      var.setMeta((IPersistentMap) const__106);
      var.bindRoot(
        new core$assign_analytical_tags());

      // Unlike assign-analytical-tags, this Var's arglist takes options as a plain symbol with no
      // destructuring map.
      var = const__107;
      var.setMeta((IPersistentMap) const__110);
      var.bindRoot(
        new core$unassign_analytical_tags());

      var = const__111;
      var.setMeta((IPersistentMap) const__114);
      var.bindRoot(
        new core$unassign_analytical_tag_from_unit());

      // Final binding. If it returns normally, load completes and the namespace has all 27 roots
      // bound.
      var = const__115;
      var.setMeta((IPersistentMap) const__118);
      var.bindRoot(
        new core$analytical_units());
    } catch (Throwable t) {
      // rethrow never returns. The throw keyword only lets the Java compiler treat the catch block
      // as ending the method.
      throw rethrow(t);
    }
  }

  /**
   * Builds const__0 through const__99. It must run before load, because load reads these fields
   * without null checks.
   */
  public static void __init0() {
    // RT.var looks up the Var named in-ns in clojure.core, interning it there if it is absent.
    const__0 =
      (Var) RT.var("clojure.core", "in-ns");
    // withMeta returns the symbol with the doc map attached as metadata. The namespace name itself
    // is unchanged, which is why the equality test in load still matches by name alone.
    const__1 =
      (AFn)
        ((IObj)
           Symbol.intern(null, "ixravan.features.analytics.tag-queries.core")).withMeta(
          (IPersistentMap)
            RT.map(RT.keyword(null, "doc"), "This ns is the main API to the tag-queries functionality"));
    // Holds the same doc text as the symbol's metadata, as a standalone map that resetMeta can
    // install on the Namespace object.
    const__3 =
      (AFn) RT.map(RT.keyword(null, "doc"),
                   "This ns is the main API to the tag-queries functionality");
    const__4 =
      (AFn) Symbol.intern(null, "clojure.core");
    // RT.var finds or creates the namespace and interns the Var in it. Each Var therefore exists,
    // still unbound, before load gives it a root value.
    const__5 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "project-descentants");
    // RT.map takes alternating keys and values, so :private maps to true, :arglists to a list
    // holding one vector [db-spec types tag-ids], and :doc to a string with an embedded newline.
    // :line, :column and :file record the definition's source position for tooling.
    const__14 =
      (AFn)
        RT.map(RT.keyword(null, "private"), Boolean.TRUE,
               RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "types"),
                       Symbol.intern(null, "tag-ids"))})),
               RT.keyword(null, "doc"),
               "Return all non-project analytical units in projects with the specified tag-ids.\n   (This is where sub-project units inherit tags set on project)",
               RT.keyword(null, "line"), 10, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__15 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "without-project-descendants");
    const__18 =
      (AFn)
        RT.map(RT.keyword(null, "private"), Boolean.TRUE,
               RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "analytical-units"))})),
               RT.keyword(null, "doc"),
               "Remove AUs that are inside projects where the project AUs are among the ones passed in",
               RT.keyword(null, "line"), 17, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__19 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "find-analytical-unit*");
    // Unlike the two maps before it, this map has no :doc pair. It goes straight from :arglists to
    // the source-position keys.
    const__22 =
      (AFn)
        RT.map(RT.keyword(null, "private"), Boolean.TRUE,
               RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "units"),
                       Symbol.intern(null, "type"),
                       Symbol.intern(null, "name"))})),
               RT.keyword(null, "line"), 25, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__23 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "find-analytical-unit");
    // Under Clojure's destructuring rules, {project-id :id :as _project} binds project-id from the
    // :id key, so {:id 7} gives 7. {:keys [component-name team-name language-name] :as
    // _search-params} binds three names from same-named keyword keys.
    const__26 =
      (AFn)
        RT.map(RT.keyword(null, "private"), Boolean.TRUE,
               RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       RT.map(Symbol.intern(null, "project-id"),
                              RT.keyword(null, "id"),
                              RT.keyword(null, "as"),
                              Symbol.intern(null, "_project")),
                       RT.map(RT.keyword(null, "keys"),
                              Tuple.create(
                                Symbol.intern(null, "component-name"),
                                Symbol.intern(null, "team-name"),
                                Symbol.intern(null, "language-name")),
                              RT.keyword(null, "as"),
                              Symbol.intern(null, "_search-params")))})),
               RT.keyword(null, "line"), 31, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__27 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "analytical-units-with-tags");
    // There is no :private key, so analytical-units-with-tags is public. The doc string spans
    // several lines joined with newline characters.
    const__30 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "types"),
                       Symbol.intern(null, "tag-ids"))})),
               RT.keyword(null, "doc"),
               "Get all analytical-units of the requested types having the specified tag-ids.\n  Note that: \n  - Tags are inherited from project to sub-project units. \n    (That is - if a project has a tag, the sub-units are considered as having it too)\n  - When request both project and sub-project types, units inside found project are excluded\n    (if not they would overlap, which is not a good fit for aggregating...",
               RT.keyword(null, "line"), 40, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__31 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "analytical-tags");
    // The PersistentList holds two Tuples. Each Tuple becomes one vector in :arglists, giving the
    // two- and four-argument forms in that order.
    const__34 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id")),
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "project"),
                       Symbol.intern(null, "options"))})),
               RT.keyword(null, "doc"), "Returns a list of all analytical tags",
               RT.keyword(null, "line"), 60, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__35 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "assert-tag");
    // assert-tag is :private and has no :doc entry.
    const__38 =
      (AFn)
        RT.map(RT.keyword(null, "private"), Boolean.TRUE,
               RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "tag-id"))})),
               RT.keyword(null, "line"), 71, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__39 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "assert-tags");
    const__42 =
      (AFn)
        RT.map(RT.keyword(null, "private"), Boolean.TRUE,
               RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "tag-ids"))})),
               RT.keyword(null, "line"), 77, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__43 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "add-analytical-tag");
    // The doc entry states that add-analytical-tag returns the tag id.
    const__46 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "name"))})),
               RT.keyword(null, "doc"), "Adds analytical tag and returns the tag-id",
               RT.keyword(null, "line"), 82, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__47 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "get-analytical-tag");
    const__50 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "tag-id"))})),
               RT.keyword(null, "doc"), "Returns the analytical tag with the given id",
               RT.keyword(null, "line"), 87, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__51 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "edit-analytical-tag");
    // edit-analytical-tag is the only tag operation here with four parameters. props comes after
    // tag-id.
    const__54 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "tag-id"),
                       Symbol.intern(null, "props"))})),
               RT.keyword(null, "doc"), "Updates an existing analytical tag",
               RT.keyword(null, "line"), 94, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__55 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "delete-analytical-tag");
    const__58 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "tag-id"))})),
               RT.keyword(null, "doc"), "Deletes the analytical tag with the given id",
               RT.keyword(null, "line"), 104, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__59 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "analytical-areas");
    const__62 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"))})),
               RT.keyword(null, "doc"), "Returns a list of all analytical areas",
               RT.keyword(null, "line"), 111, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__63 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "assert-area");
    // This map has a :doc entry but no :private key, so assert-area is public.
    const__66 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "area-id"))})),
               RT.keyword(null, "doc"),
               "Assert that the area exists and belongs to the account",
               RT.keyword(null, "line"), 116, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__67 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "assert-analytical-unit");
    const__70 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "analytical-unit-id"))})),
               RT.keyword(null, "doc"),
               "Assert that the analytical unit exists and belongs to the account",
               RT.keyword(null, "line"), 123, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__71 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "add-analytical-area");
    // add-analytical-area takes four parameters: db-spec, account-id, name and parent-area-id.
    const__74 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "name"),
                       Symbol.intern(null, "parent-area-id"))})),
               RT.keyword(null, "doc"), "Adds analytical area and returns it",
               RT.keyword(null, "line"), 130, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__75 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "edit-analytical-area");
    const__78 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "area-id"),
                       Symbol.intern(null, "params"))})),
               RT.keyword(null, "doc"), "Edits analytical area and returns it",
               RT.keyword(null, "line"), 138, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__79 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "get-analytical-area");
    const__82 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "area-id"))})),
               RT.keyword(null, "doc"), "Returns the analytical area with the specified id",
               RT.keyword(null, "line"), 148, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__83 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "delete-analytical-area");
    // The doc entry states that delete-analytical-area returns true on success.
    const__86 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "area-id"))})),
               RT.keyword(null, "doc"),
               "Delete analytical area by id and return true if it was successful",
               RT.keyword(null, "line"), 155, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__87 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "get-or-insert-project");
    // Marked :private. The third parameter is recorded as {:keys [id name] :as _project}, which
    // binds id and name from the :id and :name keys.
    const__90 =
      (AFn)
        RT.map(RT.keyword(null, "private"), Boolean.TRUE,
               RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       RT.map(RT.keyword(null, "keys"),
                              Tuple.create(
                                Symbol.intern(null, "id"),
                                Symbol.intern(null, "name")),
                              RT.keyword(null, "as"),
                              Symbol.intern(null, "_project")))})),
               RT.keyword(null, "line"), 162, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__91 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "assign-analytical-area");
    // assign-analytical-area takes a projects parameter after area-id.
    const__94 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "area-id"),
                       Symbol.intern(null, "projects"))})),
               RT.keyword(null, "doc"),
               "Assigns an analytical area and returns true if it was successful",
               RT.keyword(null, "line"), 167, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__95 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "unassign-analytical-area");
    const__98 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "area-id"))})),
               RT.keyword(null, "doc"),
               "Unassigns an analytical area and returns true if it was successful",
               RT.keyword(null, "line"), 176, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    // The Var is interned here, but its metadata map is built at the start of __init1.
    const__99 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "unassign-analytical-area-project");
  }

  /**
   * Builds const__102 through const__118. It runs after __init0 and before load, and the static
   * initializer keeps that order.
   */
  public static void __init1() {
    // Metadata for unassign-analytical-area-project. It has four parameters, ending with area-id
    // and project-id.
    const__102 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "area-id"),
                       Symbol.intern(null, "project-id"))})),
               RT.keyword(null, "doc"),
               "Removes a specific project from an area",
               RT.keyword(null, "line"), 183, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__103 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "assign-analytical-tags");
    // The options parameter is recorded as {:keys [tag-ids] :as options}, which binds tag-ids from
    // the :tag-ids key and keeps the whole map as options.
    const__106 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "project"),
                       RT.map(RT.keyword(null, "keys"),
                              Tuple.create(
                                Symbol.intern(null, "tag-ids")),
                              RT.keyword(null, "as"),
                              Symbol.intern(null, "options")))})),
               RT.keyword(null, "doc"),
               "Assigns an analytical tag and returns true if it was successful",
               RT.keyword(null, "line"), 190, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__107 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "unassign-analytical-tags");
    // The arglist is the same shape as assign-analytical-tags, except that options is a plain
    // symbol.
    const__110 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "project"),
                       Symbol.intern(null, "options"))})),
               RT.keyword(null, "doc"),
               "unassigns an analytical tag and returns true if it was successful",
               RT.keyword(null, "line"), 198, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__111 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "unassign-analytical-tag-from-unit");
    // The fourth parameter is recorded as {:keys [tag-id] :as options}, which binds a single
    // tag-id rather than tag-ids.
    const__114 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "account-id"),
                       Symbol.intern(null, "project"),
                       RT.map(RT.keyword(null, "keys"),
                              Tuple.create(
                                Symbol.intern(null, "tag-id")),
                              RT.keyword(null, "as"),
                              Symbol.intern(null, "options")))})),
               RT.keyword(null, "doc"),
               "Removes a specific tag from the analytical unit for the given project/component/team/language",
               RT.keyword(null, "line"), 205, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
    const__115 =
      (Var)
        RT.var("ixravan.features.analytics.tag-queries.core",
               "analytical-units");
    // Two Tuples give two arities, [db-spec] and [db-spec types]. There is no :doc or :private
    // key, so analytical-units is public and undocumented.
    const__118 =
      (AFn)
        RT.map(RT.keyword(null, "arglists"),
               PersistentList.create(
                 Arrays.asList(
                   new Object[]{
                     Tuple.create(
                       Symbol.intern(null, "db-spec")),
                     Tuple.create(
                       Symbol.intern(null, "db-spec"),
                       Symbol.intern(null, "types"))})),
               RT.keyword(null, "line"), 213, RT.keyword(null, "column"), 1,
               RT.keyword(null, "file"),
               "ixravan/features/analytics/tag_queries/core.clj");
  }

  // Rethrows any throwable unchecked, without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no type check happens at run time. Checked
    // exceptions therefore leave load unwrapped, even though load declares none.
    throw (T) thrown;
  }

  static {
    // __init0 and __init1 must both finish before load, because load reads fields from each. The
    // first Var load binds is set in __init0, and the last metadata map is set in __init1.
    __init0();
    __init1();
    // pushNSandLoader pushes thread bindings for the current namespace and for this class's
    // loader. in-ns uses set! on the namespace Var, which needs a thread binding. RT.classForName
    // is used only to get this class's ClassLoader; its name spells the tag-queries segment with
    // an underscore.
    clojure.lang.Compiler.pushNSandLoader(
      RT.classForName(
          "ixravan.features.analytics.tag_queries.core__init")
        .getClassLoader());
    // The try ensures that the bindings pushed above are popped even when load throws.
    try {
      load();
    } finally {
      // Popping restores the namespace that was current before initialization. The thread that
      // triggered class loading is therefore not left inside
      // ixravan.features.analytics.tag-queries.core.
      Var.popThreadBindings();
    }
  }
}
