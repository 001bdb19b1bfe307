/*
 * Defines the request bodies for plan KPI queries as immutable Jackson-mapped objects, grouped
 * under one interface with two string constants. Each class is built in code through its Lombok
 * builder, and Jackson reads JSON into it through the same builder rather than a constructor. When
 * an instance is written out, null fields are left out.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.util.List;

public interface PlanKPIsRequestDTOs {

    /**
     * Interface fields are implicitly public static final, so these key names are constants shared
     * by every implementer and caller.
     */
    String QUERY_NAME = "query_name";
    String KPI = "kpi";

    @Builder
    @ToString
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @EqualsAndHashCode
    @Getter
    @JsonDeserialize(builder = PlanKPIDashboard.PlanKPIDashboardBuilder.class)
    final class PlanKPIDashboard {

        /**
         * Dates stay as raw strings; no format is checked here.
         */
        @JsonProperty("end_date")
        private final String endDate;

        @JsonProperty("query_source")
        private final String querySource;

        @JsonProperty("subjects")
        private final String subjects;

        /**
         * The JSON key is singular but holds an array, which is read into a list of strings.
         */
        @JsonProperty("shift_id")
        private final List<String> shiftIds;

        @JsonProperty("subject_key")
        private final String subjectKey;

        @JsonProperty("plan_name")
        private final String planName;

        @JsonProperty("start_date")
        private final String startDate;

        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanKPIDashboardBuilder{
        }
    }

    @Builder
    @ToString
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @EqualsAndHashCode
    @Getter
    @JsonDeserialize(builder = KPIAttributeRequestDTO.KPIAttributeRequestDTOBuilder.class)
    final class KPIAttributeRequestDTO {

        @JsonProperty("component")
        private final String component;

        @JsonProperty("kpi")
        private final String kpi;

        @JsonProperty("subject_key")
        private final String subjectKey;

        @JsonPOJOBuilder(withPrefix = "")
        public static class KPIAttributeRequestDTOBuilder{
        }

    }
}
