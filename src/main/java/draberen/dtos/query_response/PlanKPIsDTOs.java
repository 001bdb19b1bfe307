/*
 * Holds the response shapes for plan KPI queries: one row of dashboard totals per date, subject
 * and module, and a pair of attribute and role lists. Both classes are immutable, built through
 * Lombok builders, read by Jackson through those builders, and omit null fields when serialized.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.util.List;

public interface PlanKPIsDTOs {

    @Builder
    @Getter
    @ToString
    @EqualsAndHashCode
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = PlanKPIDashboards.PlanKPIDashboardsBuilder.class)
    final class PlanKPIDashboards {

        @JsonProperty("date")
        private final String date;

        @JsonProperty("subject")
        private final String subject;

        @JsonProperty("module")
        private final String module;

        @JsonProperty("module_id")
        private final String moduleId;

        /**
         * Totals are typed as Number, so Jackson keeps the numeric kind found in the JSON, such as
         * an integer for 12 or a double for 0.85.
         */
        @JsonProperty("tQTY")
        private final Number tQTY;

        @JsonProperty("tSAH")
        private final Number tSAH;

        @JsonProperty("tPEM")
        private final Number tPEM;

        @JsonProperty("tEFF")
        private final Number tEFF;

        @JsonProperty("tPPM")
        private final Number tPPM;

        /**
         * An empty prefix makes Jackson use the builder's field-named methods as setters; with the
         * default prefix it would look for with-prefixed methods.
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanKPIDashboardsBuilder{
        }

    }

    @Builder
    @Getter
    @ToString
    @EqualsAndHashCode
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = KPIAttributeResponseDTO.KPIAttributeResponseDTOBuilder.class)
    final class KPIAttributeResponseDTO {

        @JsonProperty("attribute")
        private final List<String> attribute;

        @JsonProperty("domRole")
        private final List<String> domRole;

        @JsonPOJOBuilder(withPrefix = "")
        public static class KPIAttributeResponseDTOBuilder{
        }
    }
}
