/*
 * Loads the ixravan.features.api.routes.safeguards namespace into the Clojure runtime. The static
 * initializer first fills every static field with vars, symbols, keywords and quoted forms in
 * __init0, then pushes namespace and class-loader bindings, runs load, and pops the bindings
 * whatever the outcome. load switches into the namespace and attaches its doc metadata. It then
 * registers a date-string spec with clojure.spec and binds four vars, each given its metadata map
 * before its root value. load reads every field, so __init0 must run first.
 */
package ixravan.features.api.routes;

import clojure.lang.AFn;
import clojure.lang.AReference;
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
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class safeguards__init {
	/**
	 * The in-ns var from clojure.core; load calls its root function to make this namespace
	 * current.
	 */
	public static Var inNsVar;
	/**
	 * Namespace symbol that carries the doc map as symbol metadata; load passes it to in-ns and
	 * also casts it to Symbol for Namespace.find and the clojure.core comparison.
	 */
	public static AFn nsSymbol;
	public static AFn nsMeta;
	/**
	 * Compared with nsSymbol so that the transaction step is skipped only when the namespace being
	 * loaded is clojure.core itself.
	 */
	public static AFn clojureCoreSymbol;
	public static Var outcomesPageLimitVar;
	public static AFn outcomesPageLimitMeta;
	public static Object outcomesPageLimitValue;
	/**
	 * clojure.spec.alpha/def-impl, called with a keyword, a quoted form and a spec object to
	 * register the spec under that keyword.
	 */
	public static Var defImplVar;
	public static Keyword dateTypeKeyword;
	public static Object dateTypeSpec;
	public static Var andSpecImplVar;
	/**
	 * Quoted forms handed to and-spec-impl as its forms argument, one for each predicate, in the
	 * same order as the Tuple built in load.
	 */
	public static AFn andSpecArgs;
	public static Var stringPredVar;
	public static Var prSafeguardsRoutesVar;
	public static AFn prSafeguardsRoutesMeta;
	public static Var safeguardsRoutesVar;
	public static AFn safeguardsRoutesMeta;
	public static Var subRoutesVar;
	public static AFn subRoutesMeta;

	public static void load() {
		try {
			((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
			((AReference)Namespace.find((Symbol)nsSymbol)).resetMeta((IPersistentMap)nsMeta);
			((IFn)(new safeguards$loading__6814__auto____117125())).invoke();
			// The transaction step runs for every namespace except clojure.core; this fixed symbol
			// never equals clojure.core, so here it always runs.
			if (!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
				LockingTransaction.runInTransaction((Callable)(new safeguards$fn__117127()));
			}

			Var pageLimitVar = outcomesPageLimitVar;
			// Metadata is set before bindRoot, so the :const flag and the :line, :column and :file
			// keys are present by the time the value is visible.
			pageLimitVar.setMeta((IPersistentMap)outcomesPageLimitMeta);
			pageLimitVar.bindRoot(outcomesPageLimitValue);
			((IFn)defImplVar.getRawRoot()).invoke(
				dateTypeKeyword,
				dateTypeSpec,
				((IFn)andSpecImplVar.getRawRoot()).invoke(andSpecArgs, Tuple.create(stringPredVar.getRawRoot(), new safeguards$fn__117131(), new safeguards$fn__117133()), null)
			);

			// Each of the three route vars gets its metadata map, with :arglists and :doc, before
			// its root is bound to a new function instance. pr-safeguards-routes and
			// safeguards-routes take system and project-id, and sub-routes takes only system.
			Var prRoutesVar = prSafeguardsRoutesVar;
			prRoutesVar.setMeta((IPersistentMap)prSafeguardsRoutesMeta);
			prRoutesVar.bindRoot(new safeguards$pr_safeguards_routes());

			var routesVar = safeguardsRoutesVar;
			routesVar.setMeta((IPersistentMap)safeguardsRoutesMeta);
			routesVar.bindRoot(new safeguards$safeguards_routes());

			var topLevelRoutesVar = subRoutesVar;
			topLevelRoutesVar.setMeta((IPersistentMap)subRoutesMeta);
			topLevelRoutesVar.bindRoot(new safeguards$sub_routes());
		} catch (Throwable thrown) {
			// rethrow never returns; its RuntimeException return type only lets this line read as
			// a throw. The original throwable, checked or not, leaves load unchanged.
			throw rethrow(thrown);
		}
	}

	static {
		// Fields are filled before load because load dereferences each of them.
		__init0();
		// Pushes thread-local bindings that include the current namespace and this class's loader,
		// so the in-ns call inside load changes *ns* only within this binding frame.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.features.api.routes.safeguards__init").getClassLoader());

		try {
			load();
		} finally {
			// Popping in finally restores the caller's bindings, *ns* included, even when load
			// throws; without it the thread would stay in this namespace after a failed load.
			Var.popThreadBindings();
		}
	}

	// Rethrows any throwable without declaring it as checked.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked and T is erased, so no cast happens at run time and the throwable
		// propagates with its own type.
		throw (T)thrown;
	}

	public static void __init0() {
		inNsVar = (Var)RT.var("clojure.core", "in-ns");
		// The doc map rides on the symbol as metadata; nsMeta below holds an equal map that load
		// installs on the namespace object itself.
		nsSymbol = (AFn)((IObj)Symbol.intern((String)null, "ixravan.features.api.routes.safeguards")).withMeta(
			(IPersistentMap)RT.map(
				RT.keyword((String)null, "doc"),
				"REST API routes for Code Health safeguards.\n   Provides endpoints for Code Health quality gate insights and outcomes\n   from various sources (PR analyses, MCP, IDE integrations).\n   \n   Route structure: /code-health/project/:id/safeguards/{source}/{endpoint}\n   where source is one of: pr, mcp, ide\n   and endpoint is one of: insights, outcomes"
			)
		);
		nsMeta = (AFn)RT.map(
			RT.keyword((String)null, "doc"),
			"REST API routes for Code Health safeguards.\n   Provides endpoints for Code Health quality gate insights and outcomes\n   from various sources (PR analyses, MCP, IDE integrations).\n   \n   Route structure: /code-health/project/:id/safeguards/{source}/{endpoint}\n   where source is one of: pr, mcp, ide\n   and endpoint is one of: insights, outcomes"
		);
		clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
		outcomesPageLimitVar = (Var)RT.var("ixravan.features.api.routes.safeguards", "outcomes-page-limit");
		outcomesPageLimitMeta = (AFn)RT.map(
			RT.keyword((String)null, "const"),
			Boolean.TRUE,
			RT.keyword((String)null, "line"),
			19,
			RT.keyword((String)null, "column"),
			1,
			RT.keyword((String)null, "file"),
			"ixravan/features/api/routes/safeguards.clj"
		);
		// Stored as a Long, so readers of outcomes-page-limit get the boxed long 100, not an int.
		outcomesPageLimitValue = 100L;
		defImplVar = (Var)RT.var("clojure.spec.alpha", "def-impl");
		dateTypeKeyword = (Keyword)RT.keyword("ixravan.features.api.routes.safeguards", "date_type");
		// Quoted description of the date_type spec, kept as data for def-impl: an and of string?,
		// a not-empty check and a re-matches against the YYYY-MM-DD var in
		// ixravan.features.api.spec.common, with line and column metadata on each list. It is only
		// a form and checks nothing by itself.
		dateTypeSpec = ((IObj)PersistentList.create(
				Arrays.asList(
					Symbol.intern("clojure.spec.alpha", "and"),
					Symbol.intern("clojure.core", "string?"),
					PersistentList.create(
							Arrays.asList(
								Symbol.intern(null, "fn*"),
								Tuple.create(Symbol.intern(null, "p1__117129#")),
								((IObj)PersistentList.create(
										Arrays.asList(
											Symbol.intern("clojure.core", "not"),
											((IObj)PersistentList.create(
													Arrays.asList(Symbol.intern("clojure.core", "empty?"), (Object)Symbol.intern(null, "p1__117129#"))
												))
												.withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "line"), 20, RT.keyword((String)null, "column"), 41))
										)
									))
									.withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "line"), 20, RT.keyword((String)null, "column"), 36))
							)
						),
					PersistentList.create(
							Arrays.asList(
								Symbol.intern(null, "fn*"),
								Tuple.create(Symbol.intern(null, "p1__117130#")),
								((IObj)PersistentList.create(
										Arrays.asList(
											Symbol.intern("clojure.core", "re-matches"),
											Symbol.intern("ixravan.features.api.spec.common", "YYYY-MM-DD"),
											(Object)Symbol.intern(null, "p1__117130#")
										)
									))
									.withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "line"), 20, RT.keyword((String)null, "column"), 54))
							)
						)
				)
			))
			.withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "line"), 20, RT.keyword((String)null, "column"), 20));
		andSpecImplVar = (Var)RT.var("clojure.spec.alpha", "and-spec-impl");
		// Same three predicates as dateTypeSpec, written with clojure.core/fn and % as the
		// parameter. and-spec-impl pairs these forms by position with the predicate objects in
		// load, so their order must match that Tuple.
		andSpecArgs = (AFn)Tuple.create(
			Symbol.intern("clojure.core", "string?"),
			PersistentList.create(
					Arrays.asList(
						Symbol.intern("clojure.core", "fn"),
						Tuple.create(Symbol.intern(null, "%")),
						((IObj)PersistentList.create(
								Arrays.asList(
									Symbol.intern("clojure.core", "not"),
									((IObj)PersistentList.create(Arrays.asList(Symbol.intern("clojure.core", "empty?"), (Object)Symbol.intern(null, "%"))))
										.withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "line"), 20, RT.keyword((String)null, "column"), 41))
								)
							))
							.withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "line"), 20, RT.keyword((String)null, "column"), 36))
					)
				),
			PersistentList.create(
					Arrays.asList(
						Symbol.intern("clojure.core", "fn"),
						Tuple.create(Symbol.intern(null, "%")),
						((IObj)PersistentList.create(
								Arrays.asList(
									Symbol.intern("clojure.core", "re-matches"),
									Symbol.intern("ixravan.features.api.spec.common", "YYYY-MM-DD"),
									(Object)Symbol.intern(null, "%")
								)
							))
							.withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "line"), 20, RT.keyword((String)null, "column"), 54))
					)
				)
		);
		// Var for clojure.core/string?; load reads its root when it builds the and-spec, so the
		// first check is the library predicate itself.
		stringPredVar = (Var)RT.var("clojure.core", "string?");
		prSafeguardsRoutesVar = (Var)RT.var("ixravan.features.api.routes.safeguards", "pr-safeguards-routes");
		// Metadata for pr-safeguards-routes, with :arglists of [system project-id], a doc string
		// and :line, :column and :file keys; the two maps that follow use the same layout.
		prSafeguardsRoutesMeta = (AFn)RT.map(
			RT.keyword((String)null, "arglists"),
			PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "system"), Symbol.intern(null, "project-id")))),
			RT.keyword((String)null, "doc"),
			"Routes for PR-based Code Health safeguard endpoints.\n   Provides insights and outcomes from PR/delta analyses.",
			RT.keyword((String)null, "line"),
			22,
			RT.keyword((String)null, "column"),
			1,
			RT.keyword((String)null, "file"),
			"ixravan/features/api/routes/safeguards.clj"
		);
		safeguardsRoutesVar = (Var)RT.var("ixravan.features.api.routes.safeguards", "safeguards-routes");
		safeguardsRoutesMeta = (AFn)RT.map(
			RT.keyword((String)null, "arglists"),
			PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "system"), Symbol.intern(null, "project-id")))),
			RT.keyword((String)null, "doc"),
			"Routes for all Code Health safeguard sources.\n   Currently supports PR analyses, extensible to MCP and IDE sources.",
			RT.keyword((String)null, "line"),
			46,
			RT.keyword((String)null, "column"),
			1,
			RT.keyword((String)null, "file"),
			"ixravan/features/api/routes/safeguards.clj"
		);
		subRoutesVar = (Var)RT.var("ixravan.features.api.routes.safeguards", "sub-routes");
		// Here :arglists holds only [system], so sub-routes is described as taking a single
		// argument.
		subRoutesMeta = (AFn)RT.map(
			RT.keyword((String)null, "arglists"),
			PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "system")))),
			RT.keyword((String)null, "doc"),
			"Top-level routes for Code Health safeguards API.\n   Feature flag controlled.",
			RT.keyword((String)null, "line"),
			53,
			RT.keyword((String)null, "column"),
			1,
			RT.keyword((String)null, "file"),
			"ixravan/features/api/routes/safeguards.clj"
		);
	}
}
