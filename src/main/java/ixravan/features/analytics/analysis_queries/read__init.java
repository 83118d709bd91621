/*
 * Builds the Clojure runtime objects for the analysis-queries read namespace and installs its
 * functions and one numeric constant as var roots. The static initializer runs __init0 to fill the
 * static fields with interned vars, symbols and metadata maps. It then pushes thread bindings for
 * the namespace and class loader, runs load, and pops those bindings in a finally block. load
 * enters the namespace and runs its setup steps. It then gives each var its metadata first and its
 * root value second.
 */
package ixravan.features.analytics.analysis_queries;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Numbers;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 Loads the read namespace and binds its vars with their metadata.
 */
public class read__init {
	/**
	 * The in-ns var from clojure.core; load calls its root function with const__1 to create or
	 * enter the namespace.
	 */
	public static Var const__0;
	/**
	 * Symbol naming this namespace, compared with const__2 to decide whether the transaction step
	 * runs.
	 */
	public static AFn const__1;
	public static AFn const__2;
	/**
	 * Each Var field is paired with the AFn metadata map that follows it, and load applies that
	 * map before binding the var's root.
	 */
	public static Var const__4;
	public static AFn const__12;
	public static Var const__13;
	public static AFn const__16;
	public static Var const__17;
	public static AFn const__20;
	public static Var const__21;
	public static AFn const__25;
	public static Var const__26;
	public static AFn const__29;
	/**
	 * Var for one-day-ms, the only var in this class bound to a number rather than a function.
	 */
	public static Var const__30;
	public static AFn const__33;
	public static Var const__38;
	public static AFn const__41;
	public static Var const__42;
	public static AFn const__45;

	static {
		// Must come first, because load reads every static field assigned there, and a field still
		// null at that point would throw NullPointerException.
		__init0();
		// in-ns sets *ns* with set!, which only works while *ns* has a thread binding, so this
		// push has to happen before load.
		Compiler.pushNSandLoader(RT.classForName("ixravan.features.analytics.analysis_queries.read__init").getClassLoader());
		try {
			load();
		} finally {
			// Runs even when load throws, so the bindings pushed above do not stay on the
			// initializing thread.
			Var.popThreadBindings();
		}
	}

	public static void load() {
		try {
			((IFn) const__0.getRawRoot()).invoke(const__1);
			// Called after in-ns, so it runs with this namespace already current.
			new read$loading__6814__auto____113247().invoke();
			// Skipped when the namespace is clojure.core itself
			if (!((Symbol) const__1).equals(const__2)) {
				// Runs inside a Clojure STM transaction, so any ref changes it makes commit
				// together or retry as a unit.
				LockingTransaction.runInTransaction(new read$fn__113249());
			}
			new read$fn__113255().invoke();
			// Metadata is attached before the root is bound, so the arglists, line, column and
			// file are already in place once the function can be reached through the var.
			const__4.setMeta((IPersistentMap) const__12);
			const__4.bindRoot(new read$analytical_unit_types());
			const__13.setMeta((IPersistentMap) const__16);
			const__13.bindRoot(new read$metrics());
			const__17.setMeta((IPersistentMap) const__20);
			const__17.bindRoot(new read$get_analytical_unit_by_id());
			const__21.setMeta((IPersistentMap) const__25);
			const__21.bindRoot(new read$get_analytical_units_for_project());
			const__26.setMeta((IPersistentMap) const__29);
			const__26.bindRoot(new read$analytical_units_for_account_by_type());
			const__30.setMeta((IPersistentMap) const__33);
			// Evaluates 24 * 60 = 1440, then * 60 = 86,400, then * 1000 = 86,400,000, the
			// milliseconds in one day; Numbers.num boxes the long so it can serve as the var root.
			const__30.bindRoot(Numbers.num(Numbers.multiply(Numbers.multiply(Numbers.multiply(24L, 60L), 60L), 1000L)));
			const__38.setMeta((IPersistentMap) const__41);
			const__38.bindRoot(new read$get_observations_for_analytical_units());
			const__42.setMeta((IPersistentMap) const__45);
			const__42.bindRoot(new read$get_observations_for_project());
		} catch (Throwable t) {
			// sneakyThrow rethrows any Throwable, checked ones included, without wrapping it, so
			// load needs no throws clause and callers see the exception unchanged.
			throw Util.sneakyThrow(t);
		}
	}

	public static void __init0() {
		const__0 = (Var)(RT.var("clojure.core", "in-ns"));
		// The symbol uses dashes while the Java package uses underscores; both refer to the same
		// namespace.
		const__1 = (AFn)(Symbol.intern(null, "ixravan.features.analytics.analysis-queries.read"));
		const__2 = (AFn)(Symbol.intern(null, "clojure.core"));
		const__4 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.read", "analytical-unit-types"));
		// Each metadata map holds :arglists as a list of argument vectors, one per arity, plus
		// :line, :column and :file locating the definition; here the single arity takes db-spec.
		const__12 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "db-spec"))

		})), RT.keyword(null, "line"), 9, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/read.clj"));
		const__13 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.read", "metrics"));
		const__16 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "db-spec"))

		})), RT.keyword(null, "line"), 14, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/read.clj"));
		const__17 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.read", "get-analytical-unit-by-id"));
		const__20 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null, "id"))

		})), RT.keyword(null, "line"), 19, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/read.clj"));
		const__21 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.read", "get-analytical-units-for-project"));
		const__25 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null, "account-id"), Symbol.intern(null, "project-id"))

		})), RT.keyword(null, "doc"), "Without any filtering, this function would not be useful in\n  production. Useful only for tests.", RT.keyword(null, "line"), 24, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/read.clj"));
		const__26 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.read", "analytical-units-for-account-by-type"));
		const__29 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null, "account-id"), Symbol.intern(null, "unit-type"))

		})), RT.keyword(null, "line"), 31, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/read.clj"));
		const__30 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.read", "one-day-ms"));
		// Marks one-day-ms :private, which keeps it out of other namespaces' refers; it has no
		// :arglists because it holds a value, not a function.
		const__33 = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 36, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/read.clj"));
		const__38 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.read", "get-observations-for-analytical-units"));
		// Two argument vectors give two arities, [db-spec ids] and [db-spec ids start-time
		// end-time]; the doc string describes how each one picks its time range.
		const__41 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null, "ids")),
				Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null, "ids"), Symbol.intern(null, "start-time"), Symbol.intern(null, "end-time"))

		})), RT.keyword(null, "doc"), "Returns observations for the given analytical unit ids within a time range.\n\n  2-arity: derives the range automatically \u2014 the end is the most recent\n  observation across all provided ids, and the start is 1 day before that.\n\n  4-arity: uses the explicit [start-time, end-time] range (both inclusive).", RT.keyword(null, "line"), 38, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/read.clj"));
		const__42 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.read", "get-observations-for-project"));
		const__45 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null, "account-id"), Symbol.intern(null, "project-id"))

		})), RT.keyword(null, "doc"), "Only useful for tests, without any filtering.", RT.keyword(null, "line"), 58, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/read.clj"));
	}

}
