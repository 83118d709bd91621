/*
 * Loads the Clojure namespace ixravan.features.api.routes.analytical when the class is
 * initialized. __init0 fills the static fields with vars, symbols and metadata maps. load then
 * switches to the namespace with in-ns, runs the namespace's loading function, and binds each
 * route var's root to a new function object after attaching that var's metadata. The static block
 * pushes namespace and class-loader bindings around load and pops them afterward. __init0 writes
 * every field once and load reads them, so __init0 must run first.
 */
package ixravan.features.api.routes;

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

public class analytical__init {
    /**
     * Each Var field names a var in the namespace and is paired with the AFn field after it, which
     * holds that var's metadata map. const__0 is the exception: it holds clojure.core/in-ns.
     */
    public static Var const__0;
    /**
     * Symbol with no namespace part whose name is the namespace being loaded. It is passed to
     * in-ns and compared with const__2 to decide whether the transaction step runs.
     */
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__11;
    public static Var const__12;
    public static AFn const__15;
    public static Var const__16;
    public static AFn const__19;
    public static Var const__20;
    public static AFn const__23;
    public static Var const__24;
    public static AFn const__28;
    public static Var const__29;
    public static AFn const__32;
    public static Var const__33;
    public static AFn const__36;
    public static Var const__37;
    public static AFn const__40;
    public static Var const__41;
    public static AFn const__44;
    public static Var const__45;
    public static AFn const__48;
    public static Var const__49;
    public static AFn const__52;

    static {
        // The constants must exist before load dereferences them; calling load first would cast
        // and invoke null fields.
        __init0();
        // Pushes thread bindings for the current namespace and for this class's loader. The in-ns
        // call in load can then set the namespace for this thread rather than changing the root
        // binding.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.features.api.routes.analytical__init").getClassLoader());

        try {
            load();
        } finally {
            // Runs even when load throws, so the bindings pushed above never outlast class
            // initialization on this thread.
            Var.popThreadBindings();
        }

    }

    public static void load() {
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            ((IFn)(new analytical$loading__6814__auto____113243())).invoke();
            // Symbol.equals compares both the namespace part and the name, so the transaction is
            // skipped only when the namespace being loaded is clojure.core. For this namespace it
            // always runs.
            if(!((Symbol)const__1).equals(const__2)) {
                // Runs the function object inside an STM transaction. Anything it throws leaves
                // load through the catch below.
                LockingTransaction.runInTransaction(new analytical$fn__113926());
            }

            // Every var follows the same two steps: setMeta replaces the var's metadata, then
            // bindRoot installs a new function instance as its root value.
            Var areas_read_routes = const__3;

            areas_read_routes.setMeta((IPersistentMap)const__11);
            areas_read_routes.bindRoot(new analytical$areas_read_routes());
            Var areas_write_routes = const__12;

            areas_write_routes.setMeta((IPersistentMap)const__15);
            areas_write_routes.bindRoot(new analytical$areas_write_routes());
            Var tags_read_routes = const__16;

            tags_read_routes.setMeta((IPersistentMap)const__19);
            tags_read_routes.bindRoot(new analytical$tags_read_routes());
            Var tags_write_routes = const__20;

            tags_write_routes.setMeta((IPersistentMap)const__23);
            tags_write_routes.bindRoot(new analytical$tags_write_routes());
            Var projects_read_routes = const__24;

            projects_read_routes.setMeta((IPersistentMap)const__28);
            // This metadata carries :private true, as does the metadata of the three tag-route
            // vars and the projects-write and query vars. The area, tags and sub-routes vars have
            // no such flag.
            projects_read_routes.bindRoot(new analytical$projects_read_routes());
            Var components_tag_routes = const__29;

            components_tag_routes.setMeta((IPersistentMap)const__32);
            // The arglists of this var, like those of teams-tag-routes and languages-tag-routes,
            // take two parameters, system and project-id. Every other var here takes only system.
            components_tag_routes.bindRoot(new analytical$components_tag_routes());
            Var teams_tag_routes = const__33;

            teams_tag_routes.setMeta((IPersistentMap)const__36);
            teams_tag_routes.bindRoot(new analytical$teams_tag_routes());
            Var languages_tag_routes = const__37;

            languages_tag_routes.setMeta((IPersistentMap)const__40);
            languages_tag_routes.bindRoot(new analytical$languages_tag_routes());
            Var projects_write_routes = const__41;

            projects_write_routes.setMeta((IPersistentMap)const__44);
            projects_write_routes.bindRoot(new analytical$projects_write_routes());
            Var query_routes = const__45;

            query_routes.setMeta((IPersistentMap)const__48);
            query_routes.bindRoot(new analytical$query_routes());
            Var sub_routes = const__49;

            sub_routes.setMeta((IPersistentMap)const__52);
            // Bound last, once every other var set up by load already has a root. Its metadata has
            // no private flag.
            sub_routes.bindRoot(new analytical$sub_routes());
        } catch (java.lang.Throwable thrown) {
            // Rethrows the original throwable unchanged, whether checked or not, instead of
            // wrapping it.
            throw rethrow(thrown);
        }
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = (AFn)Symbol.intern((String)null, "ixravan.features.api.routes.analytical");
        const__2 = Symbol.intern((String)null, "clojure.core");
        const__3 = RT.var("ixravan.features.api.routes.analytical", "areas-read-routes");
        // Metadata for areas-read-routes. :arglists is a list holding one vector [system], which
        // means one arity with one argument; the remaining entries record the source line, column
        // and file path for the var.
        const__11 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "system"))})), RT.keyword((String)null, "line"), Integer.valueOf(13), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/analytical.clj");
        const__12 = RT.var("ixravan.features.api.routes.analytical", "areas-write-routes");
        const__15 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "system"))})), RT.keyword((String)null, "line"), Integer.valueOf(33), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/analytical.clj");
        const__16 = RT.var("ixravan.features.api.routes.analytical", "tags-read-routes");
        const__19 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "system"))})), RT.keyword((String)null, "line"), Integer.valueOf(81), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/analytical.clj");
        const__20 = RT.var("ixravan.features.api.routes.analytical", "tags-write-routes");
        const__23 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "system"))})), RT.keyword((String)null, "line"), Integer.valueOf(102), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/analytical.clj");
        const__24 = RT.var("ixravan.features.api.routes.analytical", "projects-read-routes");
        // Same shape as the maps above, but with :private true placed first. RT.map takes
        // alternating keys and values, so each keyword must be followed directly by its value.
        const__28 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "system"))})), RT.keyword((String)null, "line"), Integer.valueOf(131), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/analytical.clj");
        const__29 = RT.var("ixravan.features.api.routes.analytical", "components-tag-routes");
        const__32 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "project-id"))})), RT.keyword((String)null, "line"), Integer.valueOf(171), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/analytical.clj");
        const__33 = RT.var("ixravan.features.api.routes.analytical", "teams-tag-routes");
        const__36 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "project-id"))})), RT.keyword((String)null, "line"), Integer.valueOf(195), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/analytical.clj");
        const__37 = RT.var("ixravan.features.api.routes.analytical", "languages-tag-routes");
        const__40 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "project-id"))})), RT.keyword((String)null, "line"), Integer.valueOf(218), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/analytical.clj");
        const__41 = RT.var("ixravan.features.api.routes.analytical", "projects-write-routes");
        const__44 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "system"))})), RT.keyword((String)null, "line"), Integer.valueOf(243), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/analytical.clj");
        const__45 = RT.var("ixravan.features.api.routes.analytical", "query-routes");
        const__48 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "system"))})), RT.keyword((String)null, "line"), Integer.valueOf(272), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/analytical.clj");
        const__49 = RT.var("ixravan.features.api.routes.analytical", "sub-routes");
        const__52 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "system"))})), RT.keyword((String)null, "line"), Integer.valueOf(290), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/analytical.clj");
    }

    /**
     * T is inferred at the call site and erased at runtime, so the cast does no check and a
     * checked exception can escape load without a throws clause. The RuntimeException return type
     * only exists so callers can write throw rethrow(...).
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
