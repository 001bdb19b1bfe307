/*
 * Wraps a query result of any type T with a status string and an error message in one immutable
 * envelope, built and deserialized through its Lombok builder.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Builder
@ToString
@JsonInclude(JsonInclude.Include.NON_NULL)
@EqualsAndHashCode
@Getter
@JsonDeserialize(builder = QueryResponseDTO.QueryResponseDTOBuilder.class)
public final class QueryResponseDTO<T> {

    public static final String ERROR_RESULT = "Error...";

    /**
     * Jackson can rebuild a concrete T only when the caller supplies the full generic type;
     * otherwise it produces plain maps and lists.
     */
    @JsonProperty("result")
    private final T result;

    @JsonProperty("details")
    @JsonAlias(value = {"detais"})
    private final String errorMessage;

    @JsonProperty("status")
    private final String status;


    @JsonPOJOBuilder(withPrefix = "")
    public static class QueryResponseDTOBuilder<T>{
        // This Class must be with @JsonPOJOBuilder Annotation! Don't Remove
    }
}
