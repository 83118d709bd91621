/*
 * Defines and loads the Clojure namespace ixravan.features.api.analytical as a side effect of
 * class initialisation. __init0 and __init1 fill the static fields with interned vars and their
 * metadata maps. The static block then pushes namespace and loader thread bindings, runs load, and
 * pops the bindings afterwards. load switches into the namespace and runs a loading function, then
 * gives each var its metadata and binds its root to a new function object. The fields are state
 * shared between these steps, so both init methods have to finish before load reads them.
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
 * Loads the namespace ixravan.features.api.analytical when this class is initialised: it builds
 * the var and metadata constants, then binds each var's root to its function object.
 */
public class analytical__init {
	/**
	 * Holds the clojure.core/in-ns var, whose root load invokes first to make the target namespace
	 * current.
	 */
	public static Var const__0;
	/**
	 * Symbol naming this namespace: the argument to in-ns and the left side of the equality test
	 * in load.
	 */
	public static AFn const__1;
	/**
	 * The clojure.core symbol, compared with const__1 to decide whether load runs its transaction
	 * step.
	 */
	public static AFn const__2;
	/**
	 * Each Var field from here on is paired with the AFn field that follows it, which holds that
	 * var's metadata map; for example const__3 pairs with const__12, and const__13 with const__16.
	 */
	public static Var const__3;
	public static AFn const__12;
	public static Var const__13;
	public static AFn const__16;
	/**
	 * The var that load flags as a macro right after binding its root.
	 */
	public static Var const__17;
	public static AFn const__20;
	public static Var const__21;
	public static AFn const__24;
	public static Var const__25;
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
	public static Var const__53;
	public static AFn const__56;
	public static Var const__57;
	public static AFn const__60;
	public static Var const__61;
	public static AFn const__64;
	public static Var const__65;
	public static AFn const__68;
	public static Var const__69;
	public static AFn const__72;
	public static Var const__73;
	public static AFn const__76;
	public static Var const__77;
	public static AFn const__80;
	public static Var const__81;
	public static AFn const__84;
	public static Var const__85;
	public static AFn const__88;
	public static Var const__89;
	public static AFn const__92;
	public static Var const__93;
	public static AFn const__96;
	public static Var const__97;
	public static AFn const__100;
	public static Var const__101;
	public static AFn const__104;
	public static Var const__105;
	public static AFn const__108;
	public static Var const__109;
	public static AFn const__112;
	public static Var const__113;
	public static AFn const__116;
	public static Var const__117;
	public static AFn const__120;
	public static Var const__121;
	public static AFn const__124;

	static {
		// Both init methods must run before load, because load dereferences every const__ field,
		// and a field still null would throw NullPointerException on its first setMeta or invoke.
		__init0();
		__init1();
		// Pushes thread bindings for the current namespace and the compiler loader, passing the
		// loader of this very class. in-ns changes *ns* with Var.set, which works only on a thread
		// binding, so this push has to come before load.
		clojure.lang.Compiler.pushNSandLoader(
				RT.classForName("ixravan.features.api.analytical__init").getClassLoader());

		// The pop sits in finally so the pushed bindings are removed even when load throws,
		// leaving the initialising thread's bindings as they were before.
		try {
			load();
		} finally {
			Var.popThreadBindings();
		}
	}

	/**
	 * Rethrows any Throwable, checked ones included, without wrapping or declaring it. T is
	 * inferred as RuntimeException at the call site and the cast is unchecked after erasure, so
	 * the original object is what propagates.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// Never returns normally. The RuntimeException return type only lets callers write throw
		// sneakyThrow(t), so the compiler sees that statement as ending the path.
		throw (T) t;
	}

	/**
	 * Order matters inside. in-ns comes first so the namespace is current, and each var gets
	 * setMeta before bindRoot because setMeta replaces the whole metadata map. For
	 * with-exceptions-as-bad-request, setMacro runs after setMeta: setMacro only adds the macro
	 * flag to the existing metadata, and a later setMeta would drop it.
	 */
	public static void load() {
		// First calls the in-ns root with the namespace symbol, then calls the loading function
		// object with no arguments; both run before any var in this namespace is bound.
		try {
			((IFn) const__0.getRawRoot()).invoke(const__1);
			((IFn) new analytical$loading__6814__auto____113245()).invoke();
			// Symbol equality compares the namespace part and the name, and both symbols here have
			// a null namespace part. With const__1 being ixravan.features.api.analytical and
			// const__2 being clojure.core, the test is true, so the transaction runs for this
			// namespace.
			if (!((Symbol) const__1).equals(const__2)) {
				// Runs the function object's call inside a LockingTransaction, which retries the
				// body if it conflicts with another transaction.
				LockingTransaction.runInTransaction((Callable) new analytical$fn__113780());
			}

			((Var) const__3).setMeta((IPersistentMap) const__12);
			((Var) const__3).bindRoot(new analytical$db_spec());
			((Var) const__13).setMeta((IPersistentMap) const__16);
			((Var) const__13).bindRoot(new analytical$user());
			((Var) const__17).setMeta((IPersistentMap) const__20);
			((Var) const__17).bindRoot(new analytical$account_id());
			((Var) const__21).setMeta((IPersistentMap) const__24);
			((Var) const__21).bindRoot(new analytical$paginated_data());
			((Var) const__25).setMeta((IPersistentMap) const__28);
			((Var) const__25).bindRoot(new analytical$with_exceptions_as_bad_request_STAR_());
			((Var) const__29).setMeta((IPersistentMap) const__32);
			((Var) const__29).bindRoot(new analytical$with_exceptions_as_bad_request());
			((Var) const__29).setMacro();
			((Var) const__33).setMeta((IPersistentMap) const__36);
			((Var) const__33).bindRoot(new analytical$project_lookup());
			((Var) const__37).setMeta((IPersistentMap) const__40);
			((Var) const__37).bindRoot(new analytical$get_project());
			((Var) const__41).setMeta((IPersistentMap) const__44);
			((Var) const__41).bindRoot(new analytical$analytical_tags());
			((Var) const__45).setMeta((IPersistentMap) const__48);
			((Var) const__45).bindRoot(new analytical$add_tag());
			((Var) const__49).setMeta((IPersistentMap) const__52);
			((Var) const__49).bindRoot(new analytical$get_tag());
			((Var) const__53).setMeta((IPersistentMap) const__56);
			((Var) const__53).bindRoot(new analytical$edit_tag());
			((Var) const__57).setMeta((IPersistentMap) const__60);
			((Var) const__57).bindRoot(new analytical$delete_tag());
			((Var) const__61).setMeta((IPersistentMap) const__64);
			((Var) const__61).bindRoot(new analytical$assign_tags());
			((Var) const__65).setMeta((IPersistentMap) const__68);
			((Var) const__65).bindRoot(new analytical$unassign_tags());
			((Var) const__69).setMeta((IPersistentMap) const__72);
			((Var) const__69).bindRoot(new analytical$unassign_tag_from_unit());
			((Var) const__73).setMeta((IPersistentMap) const__76);
			((Var) const__73).bindRoot(new analytical$analytical_projects());
			((Var) const__77).setMeta((IPersistentMap) const__80);
			((Var) const__77).bindRoot(new analytical$area__GT_api_representation());
			((Var) const__81).setMeta((IPersistentMap) const__84);
			((Var) const__81).bindRoot(new analytical$analytical_areas());
			((Var) const__85).setMeta((IPersistentMap) const__88);
			((Var) const__85).bindRoot(new analytical$add_area());
			((Var) const__89).setMeta((IPersistentMap) const__92);
			((Var) const__89).bindRoot(new analytical$edit_area());
			((Var) const__93).setMeta((IPersistentMap) const__96);
			((Var) const__93).bindRoot(new analytical$get_area());
			((Var) const__97).setMeta((IPersistentMap) const__100);
			((Var) const__97).bindRoot(new analytical$delete_area());
			((Var) const__101).setMeta((IPersistentMap) const__104);
			((Var) const__101).bindRoot(new analytical$assign_area());
			((Var) const__105).setMeta((IPersistentMap) const__108);
			((Var) const__105).bindRoot(new analytical$unassign_area());
			((Var) const__109).setMeta((IPersistentMap) const__112);
			((Var) const__109).bindRoot(new analytical$unassign_area_project());
			((Var) const__113).setMeta((IPersistentMap) const__116);
			((Var) const__113).bindRoot(new analytical$query_user());
			((Var) const__117).setMeta((IPersistentMap) const__120);
			((Var) const__117).bindRoot(new analytical$query_area());
			((Var) const__121).setMeta((IPersistentMap) const__124);
			((Var) const__121).bindRoot(new analytical$query_analytical_unit());
		} catch (Throwable throwable) {
			// Every failure during loading is rethrown unchanged. Thrown out of the static block,
			// a non-Error becomes ExceptionInInitializerError, and later uses of the class then
			// fail with NoClassDefFoundError.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Interns each var with RT.var, which finds or creates the named namespace and var; a newly
	 * created var has no root until load binds one. Each metadata map records :arglists, :line,
	 * :column and :file, and helpers also get :private true.
	 */
	public static void __init0() {
		const__0 = (Var) RT.var("clojure.core", "in-ns");
		// A null namespace part gives an unqualified symbol, the form in-ns takes and the form
		// compared in load.
		const__1 = (AFn) Symbol.intern(null, "ixravan.features.api.analytical");
		const__2 = (AFn) Symbol.intern(null, "clojure.core");
		const__3 = (Var) RT.var("ixravan.features.api.analytical", "db-spec");
		const__12 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"))})),
				RT.keyword(null, "line"), 16, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		// user and account-id share the arglist [system request], and both are marked private.
		const__13 = (Var) RT.var("ixravan.features.api.analytical", "user");
		const__16 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{
						Tuple.create(Symbol.intern(null, "system"), Symbol.intern(null, "request"))})),
				RT.keyword(null, "line"), 20, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__17 = (Var) RT.var("ixravan.features.api.analytical", "account-id");
		const__20 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{
						Tuple.create(Symbol.intern(null, "system"), Symbol.intern(null, "request"))})),
				RT.keyword(null, "line"), 25, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__21 = (Var) RT.var("ixravan.features.api.analytical", "paginated-data");
		// The paginated-data arglist keeps its destructuring form as data: a map with :keys [page
		// filter-str page-size], :or defaults of page 1, filter-str as an empty string and
		// page-size as the symbol api-utils/default-page-limit, and :as _options. That default is
		// stored as an unevaluated qualified symbol, not as its value.
		const__24 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "data-fn"),
						Symbol.intern(null, "results-k"),
						RT.map(RT.keyword(null, "keys"),
								Tuple.create(Symbol.intern(null, "page"), Symbol.intern(null, "filter-str"),
										Symbol.intern(null, "page-size")),
								RT.keyword(null, "or"),
								RT.map(Symbol.intern(null, "page"), Long.valueOf(1L),
										Symbol.intern(null, "filter-str"), "",
										Symbol.intern(null, "page-size"),
										Symbol.intern("api-utils", "default-page-limit")),
								RT.keyword(null, "as"), Symbol.intern(null, "_options")))})),
				RT.keyword(null, "line"), 31, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		// The name ends in an asterisk and is a separate var from const__29; its arglist takes a
		// single argument, body-fn.
		const__25 = (Var) RT.var("ixravan.features.api.analytical",
				"with-exceptions-as-bad-request*");
		const__28 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "body-fn"))})),
				RT.keyword(null, "line"), 41, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__29 = (Var) RT.var("ixravan.features.api.analytical", "with-exceptions-as-bad-request");
		// Unlike the maps around it, this metadata has no :private entry, and its arglist is
		// variadic, [& body]; load marks this var as a macro after binding it.
		const__32 = (AFn) RT.map(
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
						new Object[]{Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "body"))})),
				RT.keyword(null, "line"), 49, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		// project-lookup and get-project carry :private true, like db-spec through
		// with-exceptions-as-bad-request*, so ns-publics leaves them out.
		const__33 = (Var) RT.var("ixravan.features.api.analytical", "project-lookup");
		const__36 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{
						Tuple.create(Symbol.intern(null, "system"), Symbol.intern(null, "user"))})),
				RT.keyword(null, "line"), 53, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__37 = (Var) RT.var("ixravan.features.api.analytical", "get-project");
		const__40 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						Symbol.intern(null, "project-id"))})),
				RT.keyword(null, "line"), 59, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__41 = (Var) RT.var("ixravan.features.api.analytical", "analytical-tags");
		// Two arglists in one list: three arguments, or four where the fourth is a map
		// destructured for project-id and also kept whole as search-params. There is no :private
		// entry here, and from this var on only area->api-representation is private.
		const__44 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{
						Tuple.create(Symbol.intern(null, "system"),
								Symbol.intern(null, "request"),
								Symbol.intern(null, "options")),
						Tuple.create(Symbol.intern(null, "system"),
								Symbol.intern(null, "request"),
								Symbol.intern(null, "result-options"),
								RT.map(RT.keyword(null, "keys"),
										Tuple.create(Symbol.intern(null, "project-id")),
										RT.keyword(null, "as"), Symbol.intern(null, "search-params")))})),
				RT.keyword(null, "line"), 65, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		// add-tag's third argument destructures name out of a map that is bound whole as _body.
		const__45 = (Var) RT.var("ixravan.features.api.analytical", "add-tag");
		const__48 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{
						Tuple.create(Symbol.intern(null, "system"),
								Symbol.intern(null, "request"),
								RT.map(RT.keyword(null, "keys"),
										Tuple.create(Symbol.intern(null, "name")),
										RT.keyword(null, "as"), Symbol.intern(null, "_body")))})),
				RT.keyword(null, "line"), 79, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__49 = (Var) RT.var("ixravan.features.api.analytical", "get-tag");
		const__52 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						Symbol.intern(null, "tag-id"))})),
				RT.keyword(null, "line"), 85, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__53 = (Var) RT.var("ixravan.features.api.analytical", "edit-tag");
		const__56 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						Symbol.intern(null, "tag-id"),
						Symbol.intern(null, "params"))})),
				RT.keyword(null, "line"), 91, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__57 = (Var) RT.var("ixravan.features.api.analytical", "delete-tag");
		const__60 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						Symbol.intern(null, "tag-id"))})),
				RT.keyword(null, "line"), 97, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		// assign-tags, unassign-tags and unassign-tag-from-unit record the same arglist shape: a
		// params map destructured for project-id.
		const__61 = (Var) RT.var("ixravan.features.api.analytical", "assign-tags");
		const__64 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						RT.map(RT.keyword(null, "keys"),
								Tuple.create(Symbol.intern(null, "project-id")),
								RT.keyword(null, "as"), Symbol.intern(null, "params")))})),
				RT.keyword(null, "line"), 103, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__65 = (Var) RT.var("ixravan.features.api.analytical", "unassign-tags");
		const__68 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						RT.map(RT.keyword(null, "keys"),
								Tuple.create(Symbol.intern(null, "project-id")),
								RT.keyword(null, "as"), Symbol.intern(null, "params")))})),
				RT.keyword(null, "line"), 109, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__69 = (Var) RT.var("ixravan.features.api.analytical", "unassign-tag-from-unit");
		const__72 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						RT.map(RT.keyword(null, "keys"),
								Tuple.create(Symbol.intern(null, "project-id")),
								RT.keyword(null, "as"), Symbol.intern(null, "params")))})),
				RT.keyword(null, "line"), 115, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__73 = (Var) RT.var("ixravan.features.api.analytical", "analytical-projects");
		const__76 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						Symbol.intern(null, "options"))})),
				RT.keyword(null, "line"), 121, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		// The only private var after the tag functions; it takes a single area argument.
		const__77 = (Var) RT.var("ixravan.features.api.analytical", "area->api-representation");
		const__80 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{
						Tuple.create(Symbol.intern(null, "area"))})),
				RT.keyword(null, "line"), 132, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__81 = (Var) RT.var("ixravan.features.api.analytical", "analytical-areas");
		const__84 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						Symbol.intern(null, "options"))})),
				RT.keyword(null, "line"), 137, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		// parent-area-id is destructured from the body map alongside name.
		const__85 = (Var) RT.var("ixravan.features.api.analytical", "add-area");
		const__88 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{
						Tuple.create(Symbol.intern(null, "system"),
								Symbol.intern(null, "request"),
								RT.map(RT.keyword(null, "keys"),
										Tuple.create(Symbol.intern(null, "name"),
												Symbol.intern(null, "parent-area-id")),
										RT.keyword(null, "as"), Symbol.intern(null, "_body")))})),
				RT.keyword(null, "line"), 145, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__89 = (Var) RT.var("ixravan.features.api.analytical", "edit-area");
		const__92 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						Symbol.intern(null, "area-id"),
						Symbol.intern(null, "params"))})),
				RT.keyword(null, "line"), 152, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__93 = (Var) RT.var("ixravan.features.api.analytical", "get-area");
		const__96 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						Symbol.intern(null, "area-id"))})),
				RT.keyword(null, "line"), 159, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		// Ends __init0 with the delete-area var. Its metadata const__100 is built at the start of
		// __init1, so this pair is only complete once both methods have run.
		const__97 = (Var) RT.var("ixravan.features.api.analytical", "delete-area");
	}

	/**
	 * Continues filling the fields in the same pattern. It reads none of the values __init0 set,
	 * so the only ordering rule is that both methods finish before load.
	 */
	public static void __init1() {
		const__100 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						Symbol.intern(null, "area-id"))})),
				RT.keyword(null, "line"), 166, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		// area-id and project-ids both come from the destructured body map.
		const__101 = (Var) RT.var("ixravan.features.api.analytical", "assign-area");
		const__104 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						RT.map(RT.keyword(null, "keys"),
								Tuple.create(Symbol.intern(null, "area-id"),
										Symbol.intern(null, "project-ids")),
								RT.keyword(null, "as"), Symbol.intern(null, "_body")))})),
				RT.keyword(null, "line"), 172, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__105 = (Var) RT.var("ixravan.features.api.analytical", "unassign-area");
		const__108 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						Symbol.intern(null, "area-id"))})),
				RT.keyword(null, "line"), 182, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		// Takes area-id and project-id as separate positional arguments rather than inside a body
		// map.
		const__109 = (Var) RT.var("ixravan.features.api.analytical", "unassign-area-project");
		const__112 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						Symbol.intern(null, "area-id"),
						Symbol.intern(null, "project-id"))})),
				RT.keyword(null, "line"), 188, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		// The third argument, _body, is a plain symbol and is not destructured.
		const__113 = (Var) RT.var("ixravan.features.api.analytical", "query-user");
		const__116 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						Symbol.intern(null, "_body"))})),
				RT.keyword(null, "line"), 194, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__117 = (Var) RT.var("ixravan.features.api.analytical", "query-area");
		const__120 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						RT.map(RT.keyword(null, "keys"),
								Tuple.create(Symbol.intern(null, "area-id")),
								RT.keyword(null, "as"), Symbol.intern(null, "_body")))})),
				RT.keyword(null, "line"), 202, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
		const__121 = (Var) RT.var("ixravan.features.api.analytical", "query-analytical-unit");
		const__124 = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
						Symbol.intern(null, "system"),
						Symbol.intern(null, "request"),
						RT.map(RT.keyword(null, "keys"),
								Tuple.create(Symbol.intern(null, "analytical-unit-id")),
								RT.keyword(null, "as"), Symbol.intern(null, "_body")))})),
				RT.keyword(null, "line"), 211, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytical.clj");
	}
}
