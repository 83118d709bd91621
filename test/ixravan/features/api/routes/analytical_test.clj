;; The analytical API through its routes (ixravan.features.api.routes.analytical/sub-routes) on a
;; fresh in-memory database: one test per route group (tags, areas, projects, queries, teams),
;; plus another account's tag or area refused, bad input answered with 400 and a missing privilege
;; with 403.
;; Project 7 is loaded as an analysis is: its analytical-units EDN through post-analysis loading.
(ns ixravan.features.api.routes.analytical-test
  (:require [clojure.java.io :as io]
            [clojure.test :refer [deftest is testing use-fixtures]]
            [ring.mock.request :as mock]
            [lorvanor.database.db :as db]
            [lorvanor.features.analysis-runner.post-analysis-db-loading :as post-analysis-db-loading]
            [ixravan.features.api.routes.analytical :as routes]))

;; Analyses are loaded without an account, so the on-prem user has none; bob is another account.
(def ^:private alice {:user-id 1 :username "alice" :account-id nil
                      :user-privileges ["analytics.read" "analytics.write"]})
;; Same privileges as alice with another account, so only account ownership can make bob's calls
;; differ.
(def ^:private bob (assoc alice :user-id 2 :username "bob" :account-id 2))

;; Bound by the fixture for each test; call reads it to build the routes.
(def ^:dynamic *db* nil)

;; Each test gets its own migrated in-memory database, so tags and areas made in one test never
;; show up in another.
(use-fixtures :each
  (fn [t]
    (let [db-spec {:connection-uri (str "jdbc:h2:mem:api-" (random-uuid) ";DB_CLOSE_DELAY=-1;MODE=MySQL;DATABASE_TO_LOWER=TRUE")}]
      (db/migrate! db-spec)
      (binding [*db* db-spec] (t)))))

;; Builds the routes anew per call with the bound database and an empty auth component, and sets
;; :params and :ixravan/user directly, so no parameter middleware or sign-in runs; alice is the
;; default user.
(defn- call
  ([method path] (call method path {} alice))
  ([method path params] (call method path params alice))
  ([method path params user]
   (let [app (routes/sub-routes {:ixravan.features.components/db *db*
                                 :ixravan.features.components/auth {}})]
     (app (assoc (mock/request method path) :params params :ixravan/user user)))))

(defn- body [& args] (:body (apply call args)))
(defn- status [& args] (:status (apply call args)))

(defn- load-project!
  "Writes project 7 (with a component, a team and a language) as an analysis's EDN and loads it."
  []
  ;; A fresh temp folder per call, so two loads in one test never share a file.
  (let [dir (doto (io/file (System/getProperty "java.io.tmpdir") (str "analysis-" (random-uuid))) .mkdirs)]
    ;; The loader reads this file name from the folder, written as EDN the way an analysis leaves
    ;; it.
    (spit (io/file dir "analytical-units.edn")
          (pr-str [{:type :project :project-id 7 :name "shop"
                    :observations [{:metric :code-health :value 8.0} {:metric :lines-of-code :value 1000.0}]}
                   {:type :component :name "billing" :project-id 7 :observations [{:metric :code-health :value 6.0}]}
                   {:type :team :name "core" :project-id 7 :observations []}
                   {:type :programming-language :name "Clojure" :project-id 7 :observations []}]))
    ;; Loads the folder's units for project 7 into the test's database.
    (post-analysis-db-loading/load-analytical-units-from *db* 7 (str dir) true)))

(deftest tags-are-managed-and-assigned
  (load-project!)
  (let [{:keys [id]} (body :post "/analytical/tags" {:name "backend"})]
    (is (= ["backend"] (map :name (:tags (body :get "/analytical/tags")))))
    (is (= "api" (:name (body :put (str "/analytical/tags/" id) {:name "api"}))))
    (is (= "api" (:name (body :get (str "/analytical/tags/" id)))))
    ;; Without a unit in the path, the tag goes on project 7 itself.
    (is (:result (body :post "/analytical/projects/7/tags" {:tag-ids [id]})))
    (is (= ["api"] (map :name (:tags (body :get "/analytical/projects/7/tags")))))
    ;; DELETE on the tag list drops every tag of the project, unlike the per-id DELETE used for
    ;; units below.
    (is (:result (body :delete "/analytical/projects/7/tags")))
    (is (empty? (:tags (body :get "/analytical/projects/7/tags"))))
    (is (= 200 (status :delete (str "/analytical/tags/" id))))
    ;; A deleted tag answers 400, not 404.
    (is (= 400 (status :get (str "/analytical/tags/" id))))))

(deftest areas-are-managed-and-assigned
  (load-project!)
  (let [root (body :post "/analytical/areas" {:name "Europe"})
        child (body :post "/analytical/areas" {:name "Nordics" :parent-area-id (:id root)})
        child-path (str "/analytical/areas/" (:id child))]
    ;; A child is made by passing the root's id as :parent-area-id on create.
    (is (= (:id root) (:parent-area-id child)))
    (is (= ["Nordics"] (map :name (:areas (body :get (str "/analytical/areas/" (:id root)))))))
    (is (= "North" (:name (body :put child-path {:name "North"}))))
    (is (:result (body :post (str child-path "/projects") {:project-ids [7]})))
    ;; Projects of an area come back keyed by :id, here 7.
    (is (= [7] (map :id (:projects (body :get child-path)))))
    (is (:result (body :delete (str child-path "/projects/7"))))
    (is (empty? (:projects (body :get child-path))))
    ;; The top-level listing holds both the root and the renamed child.
    (is (= #{"Europe" "North"} (set (map :name (:areas (body :get "/analytical/areas"))))))
    (is (:result (body :delete child-path)))
    ;; A deleted area answers 400, as a deleted tag does.
    (is (= 400 (status :get child-path)))))

(deftest projects-and-their-units-take-tags
  (load-project!)
  (let [tag-id (:id (body :post "/analytical/tags" {:name "legacy"}))]
    ;; Only the fields compared are kept, since listed projects carry more keys.
    (is (= [{:id 7 :name "shop"}] (map #(select-keys % [:id :name]) (:projects (body :get "/analytical/projects")))))
    (is (= "shop" (:name (body :get "/analytical/projects/7"))))
    ;; Components, teams and languages share one path shape, named by the unit's name; the language
    ;; unit comes from the :programming-language entry.
    (doseq [unit ["components/billing" "teams/core" "languages/Clojure"]
            :let [path (str "/analytical/projects/7/" unit "/tags")]]
      (testing unit
        (is (:result (body :post path {:tag-ids [tag-id]})))
        (is (= ["legacy"] (map :name (:tags (body :get path)))))
        ;; This DELETE names the tag id, removing one tag from the unit.
        (is (:result (body :delete (str path "/" tag-id))))
        (is (empty? (:tags (body :get path))))))))

(deftest metrics-are-queried
  (load-project!)
  ;; A second load writes a second set of observations, which the area query below must not add up.
  (load-project!)
  (let [area-id (:id (body :post "/analytical/areas" {:name "All"}))
        unit-id (:analytical-unit-id (body :get "/analytical/projects/7"))]
    (body :post (str "/analytical/areas/" area-id "/projects") {:project-ids [7]})
    ;; The user query lists projects under :children :items; project 7's code-health is 8.0.
    (is (= 8.0 (get-in (first (get-in (body :post "/analytical/query/user") [:children :items]))
                       [:metrics :code-health :value])))
    (testing "an area counts only the latest of two loads"
      ;; Both loads wrote 1000.0 lines of code, yet the area reports 1000.0 from one project found
      ;; and none missing.
      (is (= {:found 1 :missing 0 :value 1000.0}
             (get-in (body :post "/analytical/query/area" {:area-id area-id}) [:metrics :lines-of-code :current]))))
    (is (= 8.0 (get-in (body :post "/analytical/query/analytical-unit" {:analytical-unit-id unit-id})
                       [:metrics :code-health :current :value])))))

(deftest teams-are-managed
  ;; Teams need no analysis load; the answer's :ref is the team's own path under account 3.
  (let [{:keys [id ref]} (body :post "/developer-settings/3/teams" {:team_name "Platform"})]
    (body :post "/developer-settings/3/teams" {:team_name "Web"})
    (is (= (str "/developer-settings/3/teams/" id) ref))
    (is (= "Infra" (:team_name (body :put (str "/developer-settings/3/teams/" id) {:team_name "Infra"}))))
    ;; The lowercase filter inf matches Infra, so matching ignores case here.
    (is (= ["Infra"] (map :team_name (:teams (body :get "/developer-settings/3/teams" {:filter "inf"})))))
    (is (= 200 (status :delete (str "/developer-settings/3/teams/" id))))
    (is (= ["Web"] (map :team_name (:teams (body :get "/developer-settings/3/teams")))))
    ;; A second delete of the same team answers 404, where tags and areas answer 400 for a missing
    ;; id.
    (is (= 404 (status :delete (str "/developer-settings/3/teams/" id))))))

(deftest another-accounts-tag-or-area-is-refused
  (load-project!)
  (let [tag-id (:id (body :post "/analytical/tags" {:name "mine"}))
        area-id (:id (body :post "/analytical/areas" {:name "mine"}))]
    ;; Each call by bob names alice's tag or area, and every one is refused with 400 rather than
    ;; 403.
    (is (= 400 (status :put (str "/analytical/tags/" tag-id) {:name "theirs"} bob)))
    (is (= 400 (status :delete (str "/analytical/areas/" area-id) {} bob)))
    (is (= 400 (status :post "/analytical/areas" {:name "sub" :parent-area-id area-id} bob)))
    (is (= 400 (status :post "/analytical/query/area" {:area-id area-id} bob)))
    (is (= 400 (status :post "/analytical/projects/7/tags" {:tag-ids [tag-id]} bob)))
    ;; Bob's own account has no tags, so alice's tag is not listed for him.
    (is (empty? (:tags (body :get "/analytical/tags" {} bob))))
    ;; Alice's tag kept its name after bob's refused rename.
    (is (= "mine" (:name (body :get (str "/analytical/tags/" tag-id)))))))

(deftest bad-input-is-a-bad-request
  (is (= 400 (status :post "/analytical/tags" {:name ""})))
  ;; Params are set directly, so "one" reaches the route as a string and fails the id check.
  (is (= 400 (status :post "/analytical/areas" {:name "x" :parent-area-id "one"})))
  ;; Even a numeric string is refused: the area id must be an integer.
  (is (= 400 (status :post "/analytical/query/area" {:area-id "1"})))
  (is (= 400 (status :post "/developer-settings/3/teams" {:team_name ""}))))

(deftest missing-privilege-is-forbidden
  (let [reader (assoc alice :user-privileges ["analytics.read"])]
    ;; analytics.read lets a user read tags but not create them.
    (is (= 403 (status :post "/analytical/tags" {:name "x"} reader)))
    (is (= 200 (status :get "/analytical/tags" {} reader)))
    ;; Without any privilege even reading areas is forbidden.
    (is (= 403 (status :get "/analytical/areas" {} (assoc alice :user-privileges []))))))
