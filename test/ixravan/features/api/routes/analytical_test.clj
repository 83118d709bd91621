(ns ixravan.features.api.routes.analytical-test
  (:require [clojure.test :refer [deftest is testing use-fixtures]]
            [ring.mock.request :as mock]
            [lorvanor.database.db :as db]
            [ixravan.features.analytics.analysis-queries.loading :as loading]
            [ixravan.features.api.routes.analytical :as routes]))

(def ^:private alice {:user-id 1 :username "alice" :account-id 1
                      :user-privileges ["analytics.read" "analytics.write"]})
(def ^:private bob {:user-id 2 :username "bob" :account-id 2
                    :user-privileges ["analytics.read" "analytics.write"]})

(def ^:dynamic *db* nil)

(use-fixtures :each
  (fn [t]
    (let [db-spec {:connection-uri (str "jdbc:h2:mem:api-" (random-uuid) ";DB_CLOSE_DELAY=-1;MODE=MySQL;DATABASE_TO_LOWER=TRUE")}]
      (db/migrate! db-spec)
      (binding [*db* db-spec] (t)))))

(defn- call
  ([method path] (call method path {} alice))
  ([method path params] (call method path params alice))
  ([method path params user]
   (let [app (routes/sub-routes {:ixravan.features.components/db *db*
                                 :ixravan.features.components/auth {}})]
     (app (assoc (mock/request method path) :params params :ixravan/user user)))))

(defn- load-project!
  "Loads project 7 of account 1 with a component, a team and a language, as an analysis does."
  []
  (loading/ensure-db-metric-types-match-existing *db*)
  (loading/load-from-analysis *db* 1 [{:type :project :project-id 7 :name "shop"
                                       :observations [{:metric :code-health :value 8.0}
                                                      {:metric :lines-of-code :value 1000.0}]}
                                      {:type :component :name "billing" :project-id 7
                                       :observations [{:metric :code-health :value 6.0}]}
                                      {:type :team :name "core" :project-id 7 :observations []}
                                      {:type :programming-language :name "Clojure" :project-id 7 :observations []}]))

(deftest tags-job
  (let [{:keys [id]} (:body (call :post "/analytical/tags" {:name "backend"}))]
    (is (= ["backend"] (map :name (:tags (:body (call :get "/analytical/tags"))))))
    (is (= "api" (:name (:body (call :put (str "/analytical/tags/" id) {:name "api"})))))
    (is (= "api" (:name (:body (call :get (str "/analytical/tags/" id))))))
    (is (= 200 (:status (call :delete (str "/analytical/tags/" id)))))
    (is (= 400 (:status (call :get (str "/analytical/tags/" id)))))))

(deftest areas-job
  (load-project!)
  (let [root (:body (call :post "/analytical/areas" {:name "Europe"}))
        child (:body (call :post "/analytical/areas" {:name "Nordics" :parent-area-id (:id root)}))]
    (is (= ["Nordics"] (map :name (:areas (:body (call :get (str "/analytical/areas/" (:id root))))))))
    (is (= "North" (:name (:body (call :put (str "/analytical/areas/" (:id child)) {:name "North"})))))
    (is (= 200 (:status (call :post (str "/analytical/areas/" (:id child) "/projects") {:project-ids [7]}))))
    (is (= [7] (map :id (:projects (:body (call :get (str "/analytical/areas/" (:id child))))))))
    (is (:result (:body (call :delete (str "/analytical/areas/" (:id child) "/projects/7")))))
    (is (empty? (:projects (:body (call :get (str "/analytical/areas/" (:id child)))))))
    (is (= #{"Europe" "North"} (set (map :name (:areas (:body (call :get "/analytical/areas")))))))))

(deftest projects-job
  (load-project!)
  (let [tag-id (:id (:body (call :post "/analytical/tags" {:name "legacy"})))]
    (is (= [{:id 7 :name "shop"}] (map #(select-keys % [:id :name]) (:projects (:body (call :get "/analytical/projects"))))))
    (is (= "shop" (:name (:body (call :get "/analytical/projects/7")))))
    (doseq [unit ["components/billing" "teams/core" "languages/Clojure"]
            :let [path (str "/analytical/projects/7/" unit "/tags")]]
      (testing unit
        (is (= 200 (:status (call :post path {:tag-ids [tag-id]}))))
        (is (= ["legacy"] (map :name (:tags (:body (call :get path))))))
        (is (:result (:body (call :delete (str path "/" tag-id)))))
        (is (empty? (:tags (:body (call :get path)))))))))

(deftest queries-job
  (load-project!)
  (let [area-id (:id (:body (call :post "/analytical/areas" {:name "All"})))
        unit-id (:analytical-unit-id (:body (call :get "/analytical/projects/7")))]
    (call :post (str "/analytical/areas/" area-id "/projects") {:project-ids [7]})
    (is (= 8.0 (get-in (call :post "/analytical/query/user") [:body :children :items 0 :metrics :code-health :value])))
    (is (contains? (get-in (call :post "/analytical/query/area" {:area-id area-id}) [:body :metrics]) :code-health))
    (is (= 8.0 (get-in (call :post "/analytical/query/analytical-unit" {:analytical-unit-id unit-id})
                       [:body :metrics :code-health :current :value])))))

(deftest teams-job
  (let [{:keys [id ref]} (:body (call :post "/developer-settings/3/teams" {:team_name "Platform"}))]
    (is (= (str "/developer-settings/3/teams/" id) ref))
    (is (= "Infra" (:team_name (:body (call :put (str "/developer-settings/3/teams/" id) {:team_name "Infra"})))))
    (is (= ["Infra"] (map :team_name (:teams (:body (call :get "/developer-settings/3/teams" {:filter "inf"}))))))
    (is (= 200 (:status (call :delete (str "/developer-settings/3/teams/" id)))))
    (is (= 404 (:status (call :delete (str "/developer-settings/3/teams/" id)))))))

(deftest another-accounts-tags-areas-and-projects-are-refused
  (load-project!)
  (let [tag-id (:id (:body (call :post "/analytical/tags" {:name "mine"})))
        area-id (:id (:body (call :post "/analytical/areas" {:name "mine"})))]
    (is (= 400 (:status (call :put (str "/analytical/tags/" tag-id) {:name "theirs"} bob))))
    (is (= 400 (:status (call :delete (str "/analytical/areas/" area-id) {} bob))))
    (is (= 400 (:status (call :post "/analytical/areas" {:name "sub" :parent-area-id area-id} bob))))
    (is (= 400 (:status (call :post "/analytical/projects/7/tags" {:tag-ids [tag-id]} bob))))
    (is (= "mine" (:name (:body (call :get (str "/analytical/tags/" tag-id))))))))

(deftest bad-input-and-missing-privilege
  (is (= 400 (:status (call :post "/analytical/tags" {:name ""}))))
  (is (= 400 (:status (call :post "/analytical/areas" {:name "x" :parent-area-id "one"}))))
  (is (= 400 (:status (call :post "/analytical/query/area" {:area-id "1"}))))
  (is (= 400 (:status (call :post "/developer-settings/3/teams" {:team_name ""}))))
  (is (= 403 (:status (call :post "/analytical/tags" {:name "x"} (assoc alice :user-privileges ["analytics.read"]))))))
