/*
 * Prepares the analysis-queries transformations namespace and binds five conversion functions: a
 * private ->readable helper and the analytical-unit, observation, analytical-unit-type and metric
 * variants. The static block calls __init0 to intern the vars, symbols and metadata. It then runs
 * load between a push and a pop of thread bindings. load enters the namespace, runs its setup, and
 * assigns metadata and then a root to each var in turn.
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
 Loads the transformations namespace and binds its vars with their metadata.
 */
public class transformations__init {
	public static Var const__0;
	public static AFn const__1;
	public static AFn const__2;
	/**
	 * Var for ->readable, the first of the five functions that load binds.
	 */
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
		__init0();
		// Binds the current namespace and loader for this thread, so in-ns can set *ns* during
		// load.
		Compiler.pushNSandLoader(RT.classForName("ixravan.features.analytics.analysis_queries.transformations__init").getClassLoader());
		try {
			load();
		} finally {
			// Undoes the push above even if load fails partway, leaving the thread's bindings as
			// they were.
			Var.popThreadBindings();
		}
	}

	public static void load() {
		try {
			((IFn) const__0.getRawRoot()).invoke(const__1);
			new transformations$loading__6814__auto____111544().invoke();
			// Skipped when the namespace is clojure.core itself
			if (!((Symbol) const__1).equals(const__2)) {
				// Wrapped in an STM transaction, so any refs it touches change together.
				LockingTransaction.runInTransaction(new transformations$fn__111546());
			}
			const__3.setMeta((IPersistentMap) const__12);
			// Clojure class names turn -> into __GT_, so transformations$__GT_readable is the
			// function behind ->readable.
			const__3.bindRoot(new transformations$__GT_readable());
			const__13.setMeta((IPersistentMap) const__16);
			const__13.bindRoot(new transformations$analytical_unit__GT_readable());
			const__17.setMeta((IPersistentMap) const__20);
			const__17.bindRoot(new transformations$observation__GT_readable());
			const__21.setMeta((IPersistentMap) const__24);
			const__21.bindRoot(new transformations$analytical_unit_type__GT_readable());
			const__25.setMeta((IPersistentMap) const__28);
			const__25.bindRoot(new transformations$metric__GT_readable());
		} catch (Throwable t) {
			// Rethrows any failure from the steps above as is, without declaring or wrapping
			// checked exceptions.
			throw Util.sneakyThrow(t);
		}
	}

	public static void __init0() {
		const__0 = (Var)(RT.var("clojure.core", "in-ns"));
		const__1 = (AFn)(Symbol.intern(null, "ixravan.features.analytics.analysis-queries.transformations"));
		const__2 = (AFn)(Symbol.intern(null, "clojure.core"));
		const__3 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.transformations", "->readable"));
		// ->readable is :private and variadic: m is required, and any further arguments are
		// gathered into type-kws, as the & in the argument vector shows.
		const__12 = (AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "m"), Symbol.intern(null, "&"), Symbol.intern(null, "type-kws"))

		})), RT.keyword(null, "line"), 5, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/transformations.clj"));
		const__13 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.transformations", "analytical-unit->readable"));
		const__16 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "au"))

		})), RT.keyword(null, "line"), 13, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/transformations.clj"));
		const__17 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.transformations", "observation->readable"));
		const__20 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "ob"))

		})), RT.keyword(null, "line"), 17, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/transformations.clj"));
		const__21 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.transformations", "analytical-unit-type->readable"));
		const__24 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "aut"))

		})), RT.keyword(null, "line"), 24, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/transformations.clj"));
		const__25 = (Var)(RT.var("ixravan.features.analytics.analysis-queries.transformations", "metric->readable"));
		// metric->readable has a single arity whose one argument is named aut.
		const__28 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
				Tuple.create(Symbol.intern(null, "aut"))

		})), RT.keyword(null, "line"), 28, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/features/analytics/analysis_queries/transformations.clj"));
	}

}
