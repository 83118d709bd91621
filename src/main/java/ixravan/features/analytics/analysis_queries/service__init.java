/*
 * Sets up the analysis-queries service namespace during class initialization and binds four
 * functions to their vars: child-metrics, children-metrics, aggregated-metrics-for-account and
 * user-area. __init0 fills the static fields. The static block then wraps load in a push and pop
 * of the namespace and loader thread bindings. load enters the namespace, runs its setup steps,
 * and gives each var its metadata and then its root.
 */
package ixravan.features.analytics.analysis_queries;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 Loads the service namespace and binds its vars with their metadata.
 */
public class service__init {
	public static Var const__0;
	public static AFn const__1;
	public static AFn const__2;
	/**
	 * Var and metadata fields pair up as const__3 with const__11, const__12 with const__16,
	 * const__17 with const__20, and const__21 with const__24.
	 */
	public static Var const__3;
	public static AFn const__11;
	public static Var const__12;
	public static AFn const__16;
	public static Var const__17;
	public static AFn const__20;
	public static Var const__21;
	public static AFn const__24;

	static {
		// Fills the static fields that load depends on; nothing else in this class assigns them.
		__init0();
		Compiler.pushNSandLoader(RT.classForName("ixravan.features.analytics.analysis_queries.service__init").getClassLoader());
		try {
			load();
		} finally {
			// Pops the frame pushed by pushNSandLoader, whether load returned normally or threw.
			Var.popThreadBindings();
		}
	}

	public static void load() {
		try {
			((IFn) const__0.getRawRoot()).invoke(const__1);
			new service$loading__6814__auto____113337().invoke();
			// Skipped when the namespace is clojure.core itself
			if (!((Symbol) const__1).equals(const__2)) {
				// Executes as a Clojure STM transaction, so its ref updates apply atomically.
				LockingTransaction.runInTransaction(new service$fn__113469());
			}
			const__3.setMeta((IPersistentMap) const__11);
			// The root is bound only after the metadata is set, so the var never holds this
			// function without its arglists and source location.
			const__3.bindRoot(new service$child_metrics());
			const__12.setMeta((IPersistentMap) const__16);
			const__12.bindRoot(new service$children_metrics());
			const__17.setMeta((IPersistentMap) const__20);
			const__17.bindRoot(new service$aggregated_metrics_for_account());
			const__21.setMeta((IPersistentMap) const__24);
			const__21.bindRoot(new service$user_area());
		} catch (Throwable t) {
			// Rethrows the original Throwable unwrapped, checked or not, so the failure reaches
			// whoever triggered class initialization.
			throw Util.sneakyThrow(t);
		}
	}

	public static void __init0() {
		const__0 = (Var)(RT.var("clojure.core", "in-ns"));
		const__1 = (AFn)(Symbol.intern(null, "ixravan.features.analytics.analysis-queries.service"));
		const__2 = (AFn)(Symbol.intern(null, "clojure.core"));
		const__3 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.service", "child-metrics"));
		// child-metrics has a single arity taking child-group.
		const__11 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "child-group"))

		})), RT.keyword(null, "line"), 7, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/service.clj"));
		const__12 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.service", "children-metrics"));
		const__16 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "analytical-units"), Symbol.intern(null, "groups"))

		})), RT.keyword(null, "doc"), "Returns a sequence of analytical units with metrics.", RT.keyword(null, "line"), 12, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/service.clj"));
		const__17 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.service", "aggregated-metrics-for-account"));
		// aggregated-metrics-for-account and user-area share the argument vector [db-spec
		// account-id], and only the former carries a :doc entry.
		const__20 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null, "account-id"))

		})), RT.keyword(null, "doc"), "Uses the account to simulate a area This is a TEMPORARY function\n  to allow us to supply the UI with real data.", RT.keyword(null, "line"), 24, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/service.clj"));
		const__21 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.service", "user-area"));
		const__24 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null, "account-id"))

		})), RT.keyword(null, "line"), 35, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/service.clj"));
	}

}
