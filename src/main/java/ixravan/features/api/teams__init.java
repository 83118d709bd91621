/*
 * Sets up the teams namespace when the class is initialised. __init0 stores the in-ns var, the
 * namespace and clojure.core symbols, and five vars, each paired with a metadata map. load enters
 * the namespace, runs its loading function, and runs a transaction when the namespace is not
 * clojure.core. It then gives each var its metadata before binding its root to a function object.
 * with-ref is the only private var; the other four take system and developer-settings-id first.
 */
package ixravan.features.api;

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
 * Holds the constants for the ixravan.features.api.teams namespace and binds its functions when
 * the class is initialised. The namespace symbol has no doc metadata, so there is no resetMeta
 * step.
 */
public class teams__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__12;
    public static Var const__13;
    public static AFn const__16;
    public static Var const__17;
    public static AFn const__20;
    public static Var const__21;
    public static AFn const__24;
    public static Var const__25;
    public static AFn const__28;

    static {
        // Field setup must come before load, which reads each field.
        __init0();
        // load the namespace with this class's loader bound, then restore the bindings
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.features.api.teams__init").getClassLoader());
        try {
            load();
        } finally {
            // Runs whether or not load throws, so the bindings pushed just above are always
            // undone.
            Var.popThreadBindings();
        }
    }

    /**
     * Needs __init0 to have run; a throwable from any step skips the later bindings and is
     * rethrown through sneakyThrow.
     */
    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new teams$loading__6814__auto____117598()).invoke();
            // Both are plain symbols with different names, so with these constants the transaction
            // runs.
            if (!((Symbol) const__1).equals(const__2)) {
                LockingTransaction.runInTransaction((Callable) new teams$fn__117600());
            }
            // Metadata goes on before each root binding; none of these maps has a :doc entry.
            const__3.setMeta((IPersistentMap) const__12);
            // with-ref is private and takes api-prefix, developer-settings-id and team
            // positionally.
            const__3.bindRoot(new teams$with_ref());
            const__13.setMeta((IPersistentMap) const__16);
            // list-result destructures page and filter-str from its map argument.
            const__13.bindRoot(new teams$list_result());
            const__17.setMeta((IPersistentMap) const__20);
            // post-new-team and update-team both destructure team_name, with an underscore, from
            // their map argument.
            const__17.bindRoot(new teams$post_new_team());
            const__21.setMeta((IPersistentMap) const__24);
            const__21.bindRoot(new teams$update_team());
            const__25.setMeta((IPersistentMap) const__28);
            // delete-team takes team-id positionally and has no map argument.
            const__25.bindRoot(new teams$delete_team());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * RT.var interns each var, creating it unbound if absent, so the Var fields are non-null
     * before load binds them.
     */
    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        // Unlike the safeguards namespace symbol, this one has no metadata attached.
        const__1 = (AFn) Symbol.intern(null, "ixravan.features.api.teams");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("ixravan.features.api.teams", "with-ref");
        const__12 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "api-prefix"),
                Symbol.intern(null, "developer-settings-id"), Symbol.intern(null, "team"))})), RT.keyword(null, "line"),
                7, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/api/teams.clj");
        const__13 = (Var) RT.var("ixravan.features.api.teams", "list-result");
        const__16 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "developer-settings-id"),
                RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "page"), Symbol.intern(null, "filter-str"))))})),
                RT.keyword(null, "line"), 11, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/api/teams.clj");
        const__17 = (Var) RT.var("ixravan.features.api.teams", "post-new-team");
        const__20 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "developer-settings-id"),
                RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "team_name"))))})),
                RT.keyword(null, "line"), 20, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/api/teams.clj");
        const__21 = (Var) RT.var("ixravan.features.api.teams", "update-team");
        const__24 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "developer-settings-id"), Symbol.intern(null, "team-id"),
                RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "team_name"))))})),
                RT.keyword(null, "line"), 31, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/api/teams.clj");
        const__25 = (Var) RT.var("ixravan.features.api.teams", "delete-team");
        const__28 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "developer-settings-id"), Symbol.intern(null, "team-id"))})),
                RT.keyword(null, "line"), 39, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/api/teams.clj");
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
